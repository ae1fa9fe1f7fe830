// Stand-in for Minecraft 1.21.1's PickaxeItem (class_1810): plain working replacement, not the game.
package net.minecraft;

/** A pickaxe (mining speed is not modelled). */
public class class_1810 extends class_1792 {
    public class_1810() {
        super(1);
    }
}
