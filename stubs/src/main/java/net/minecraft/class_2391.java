// Stand-in for Minecraft 1.21.1's KelpPlantBlock (class_2391): plain working replacement, not the game.
package net.minecraft;

/** The kelp plant block (a plain block here; it does not grow). */
public class class_2391 extends class_2248 {
    public class_2391() {
        super();
    }
}
