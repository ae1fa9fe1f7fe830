// Stand-in for Minecraft 1.21.1's WallSignBlock (class_2551): plain working replacement, not the game.
package net.minecraft;

/** A sign on the side of a block; it faces away from the block it hangs on. */
public class class_2551 extends class_2478 {
    /** FACING */
    public static final class_2753 field_11726 = class_2741.HORIZONTAL_FACING;

    public class_2551() {
        super(field_11726);
    }

    /** Only on a side face; facing the way the clicked face points. */
    @Override
    public class_2680 getPlacementState(class_1750 ctx) {
        class_2350 side = ctx.getSide();
        if (!side.isHorizontal()) return null;
        return method_9564().with(field_11726, side);
    }
}
