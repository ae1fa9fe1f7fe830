// Stand-in for Minecraft 1.21.1's AbstractFireBlock (class_4770): plain working replacement, not the game.
package net.minecraft;

/** Fire: a replaceable block that burns where it was set (it neither spreads nor goes out here). */
public class class_4770 extends class_2248 {
    public class_4770() {
        super();
        markReplaceable();
    }
}
