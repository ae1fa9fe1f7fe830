// Stand-in for Minecraft 1.21.1's SoundCategory (class_3419): plain working replacement, not the game.
package net.minecraft;

/** The volume group a sound is played in. */
public enum class_3419 {
    MASTER,
    MUSIC,
    RECORDS,
    WEATHER,
    BLOCKS,
    HOSTILE,
    NEUTRAL,
    /** PLAYERS */
    field_15248,
    AMBIENT,
    VOICE;

    public static final class_3419 PLAYERS = field_15248;
}
