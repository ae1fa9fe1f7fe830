// Stand-in for Minecraft 1.21.1's HangingSignBlock (class_7713): plain working replacement, not the game.
package net.minecraft;

/** A sign hanging from the block above it. */
public class class_7713 extends class_2478 {
    public class_7713() {
        super();
    }
}
