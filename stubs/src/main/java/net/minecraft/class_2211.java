// Stand-in for Minecraft 1.21.1's BambooBlock (class_2211): plain working replacement, not the game.
package net.minecraft;

/** The bamboo block (a plain block here; it does not grow). */
public class class_2211 extends class_2248 {
    public class_2211() {
        super();
    }
}
