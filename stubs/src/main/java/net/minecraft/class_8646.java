// Stand-in for Minecraft 1.21.1's ScoreboardDisplaySlot (class_8646): plain working replacement, not the game.
package net.minecraft;

public enum class_8646 {
    /** SIDEBAR */
    field_45157
}
