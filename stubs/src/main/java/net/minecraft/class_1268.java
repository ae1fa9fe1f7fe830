// Stand-in for Minecraft 1.21.1's Hand (class_1268): plain working replacement, not the game.
package net.minecraft;

/** Main hand or off hand. */
public enum class_1268 {
    /** MAIN_HAND */
    field_5808,
    /** OFF_HAND */
    field_5810;

    public static final class_1268 MAIN_HAND = field_5808;
    public static final class_1268 OFF_HAND = field_5810;
}
