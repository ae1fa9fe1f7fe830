// Stand-in for Minecraft 1.21.1's SignBlock (class_2508): plain working replacement, not the game.
package net.minecraft;

/** A standing sign (on top of a block). */
public class class_2508 extends class_2478 {
    public class_2508() {
        super();
    }
}
