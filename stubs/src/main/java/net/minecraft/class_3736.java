// Stand-in for Minecraft 1.21.1's ScaffoldingBlock (class_3736): plain working replacement, not the game.
package net.minecraft;

/** The scaffolding block (a plain block here; it does not grow). */
public class class_3736 extends class_2248 {
    public class_3736() {
        super();
    }
}
