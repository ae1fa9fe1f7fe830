// Stand-in for Minecraft 1.21.1's AbstractTeam (class_270): plain working replacement, not the game.
package net.minecraft;

public abstract class class_270 {
    /** getName */
    public abstract String method_1197();

    /** isFriendlyFireAllowed */
    public abstract boolean method_1205();
}
