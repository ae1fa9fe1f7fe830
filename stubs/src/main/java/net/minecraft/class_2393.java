// Stand-in for Minecraft 1.21.1's KelpBlock (class_2393): plain working replacement, not the game.
package net.minecraft;

/** The kelp block (a plain block here; it does not grow). */
public class class_2393 extends class_2248 {
    public class_2393() {
        super();
    }
}
