// Stand-in for Minecraft 1.21.1's ChorusPlantBlock (class_2283): plain working replacement, not the game.
package net.minecraft;

/** The chorus plant block (a plain block here; it does not grow). */
public class class_2283 extends class_2248 {
    public class_2283() {
        super();
    }
}
