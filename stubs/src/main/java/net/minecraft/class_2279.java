// Stand-in for Minecraft 1.21.1's ChorusFlowerBlock (class_2279): plain working replacement, not the game.
package net.minecraft;

/** The chorus flower block (a plain block here; it does not grow). */
public class class_2279 extends class_2248 {
    public class_2279() {
        super();
    }
}
