// Stand-in for Minecraft 1.21.1's SugarCaneBlock (class_2523): plain working replacement, not the game.
package net.minecraft;

/** The sugar cane block (a plain block here; it does not grow). */
public class class_2523 extends class_2248 {
    public class_2523() {
        super();
    }
}
