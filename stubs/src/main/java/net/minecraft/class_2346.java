// Stand-in for Minecraft 1.21.1's FallingBlock (class_2346): plain working replacement, not the game.
package net.minecraft;

/**
 * Sand, gravel, concrete powder: with air (or anything replaceable) below, the block drops at
 * once to the first solid block below; the landing place is set first, then the old place
 * becomes air, both through setBlockState so the neighbours are told.
 */
public class class_2346 extends class_2248 {
    public class_2346(class_2769<?>... properties) {
        super(properties);
    }

    @Override
    public void onBlockAdded(class_1937 world, class_2338 pos, class_2680 state, class_2680 oldState) {
        tryFall(world, pos);
    }

    @Override
    public void neighborUpdate(class_1937 world, class_2338 pos, class_2680 state, class_2338 fromPos) {
        tryFall(world, pos);
    }

    public static boolean canFallThrough(class_2680 state) {
        return state.isReplaceable();
    }

    /** Drops the falling block at pos if nothing holds it up. */
    public void tryFall(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (state.method_26204() != this) return;
        class_2338 below = pos.method_10074();
        if (!world.method_8477(below) || !canFallThrough(world.method_8320(below))) return;
        class_2338 p = below;
        while (world.method_8477(p.method_10074()) && canFallThrough(world.method_8320(p.method_10074()))) {
            p = p.method_10074();
        }
        if (!world.method_8477(p.method_10074())) {
            // fell out of the world
            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            return;
        }
        world.method_8652(p, state, 3);
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }
}
