// Stand-in for Minecraft 1.21.1's HorizontalFacingBlock (class_2383): plain working replacement, not the game.
package net.minecraft;

/** A block facing north, south, west or east; placed facing the player. */
public class class_2383 extends class_2248 {
    /** FACING */
    public static final class_2753 field_11177 = class_2741.HORIZONTAL_FACING;

    public class_2383(class_2769<?>... more) {
        super(prepend(field_11177, more));
    }

    protected static class_2769<?>[] prepend(class_2769<?> first, class_2769<?>... more) {
        class_2769<?>[] all = new class_2769<?>[more.length + 1];
        all[0] = first;
        System.arraycopy(more, 0, all, 1, more.length);
        return all;
    }

    @Override
    public class_2680 getPlacementState(class_1750 ctx) {
        return method_9564().with(field_11177, ctx.getHorizontalPlayerFacing().method_10153());
    }
}
