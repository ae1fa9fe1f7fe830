// Stand-in for Minecraft 1.21.1's SpawnHelper (class_1948): plain working replacement, not the game.
package net.minecraft;

/** Natural mob spawning rules. */
public final class class_1948 {
    private class_1948() {
    }

    /** isValidSpawn: the mob's block and the one above it are free, the one below is not. */
    public static boolean method_24932(class_3218 world, class_1308 mob, double squaredDistance) {
        class_2338 pos = mob.method_24515();
        if (!world.method_8477(pos)) return false;
        return world.method_8320(pos).isReplaceable() && world.method_8320(pos.method_10084()).isReplaceable()
                && !world.method_8320(pos.method_10074()).isReplaceable();
    }
}
