// Stand-in for Minecraft 1.21.1's Unit (class_3902): plain working replacement, not the game.
package net.minecraft;

/** A value with a single instance. */
public enum class_3902 {
    /** INSTANCE */
    field_17274
}
