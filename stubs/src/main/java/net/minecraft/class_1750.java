// Stand-in for Minecraft 1.21.1's ItemPlacementContext (class_1750): plain working replacement, not the game.
package net.minecraft;

/**
 * A block placement: the clicked block is replaced when it is replaceable (air, fluid, fire...),
 * otherwise the block goes next to the clicked face.
 */
public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    private final boolean replacesClicked;

    public class_1750(class_1838 ctx) {
        this(ctx.method_8045(), ctx.method_8036(), ctx.getHand(), ctx.getStack(), ctx.getHitResult());
    }

    public class_1750(class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this(player.method_37908(), player, hand, stack, hit);
    }

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        this.replacesClicked = world.method_8320(hit.method_17777()).isReplaceable();
        this.placementPos = replacesClicked ? hit.method_17777() : hit.method_17777().method_10093(hit.method_17780());
    }

    /** getBlockPos: where the block goes. */
    @Override
    public class_2338 method_8037() {
        return placementPos;
    }

    /** Whether the clicked block itself is replaced. */
    public boolean replacesClicked() {
        return replacesClicked;
    }

    /** Whether a block may go to the placement position. */
    public boolean canPlace() {
        return method_8045().method_8477(placementPos) && method_8045().method_8320(placementPos).isReplaceable();
    }
}
