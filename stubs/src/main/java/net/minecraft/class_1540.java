// Stand-in for Minecraft 1.21.1's FallingBlockEntity (class_1540): plain working replacement, not the game.
package net.minecraft;

/** A block on its way down (the stand-in's blocks land at once, so this only carries a state). */
public class class_1540 extends class_1297 {
    private class_2680 blockState;

    public class_1540(class_1299<? extends class_1540> type, class_1937 world) {
        super(type, world);
    }

    public class_2680 getBlockState() { return blockState; }

    public void setBlockState(class_2680 state) { this.blockState = state; }
}
