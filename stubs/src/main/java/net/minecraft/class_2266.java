// Stand-in for Minecraft 1.21.1's CactusBlock (class_2266): plain working replacement, not the game.
package net.minecraft;

/** The cactus block (a plain block here; it does not grow). */
public class class_2266 extends class_2248 {
    public class_2266() {
        super();
    }
}
