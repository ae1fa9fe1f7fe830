// Stand-in for Minecraft 1.21.1's ItemUsageContext (class_1838): plain working replacement, not the game.
package net.minecraft;

/** A use of a held item on a block face. */
public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1268 hand;
    private final class_1799 stack;
    private final class_3965 hit;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_37908(), player, hand, player.method_5998(hand), hit);
    }

    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    /** getPlayer */
    public class_1657 method_8036() {
        return player;
    }

    /** getWorld */
    public class_1937 method_8045() {
        return world;
    }

    /** getBlockPos: the block that was clicked. */
    public class_2338 method_8037() {
        return hit.method_17777();
    }

    public class_2350 getSide() {
        return hit.method_17780();
    }

    public class_3965 getHitResult() {
        return hit;
    }

    public class_243 getHitPos() {
        return hit.getPos();
    }

    public class_1268 getHand() {
        return hand;
    }

    public class_1799 getStack() {
        return stack;
    }

    /** The horizontal direction the player faces (north without a player). */
    public class_2350 getHorizontalPlayerFacing() {
        return player == null ? class_2350.NORTH : player.method_5735();
    }

    /** Whether the user is a player in creative mode (items are then not used up). */
    public boolean isCreative() {
        return player != null && player.method_31549().field_7477;
    }
}
