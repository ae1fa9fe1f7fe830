// Stand-in for Minecraft 1.21.1's Stats (class_3468): plain working replacement, not the game.
package net.minecraft;

/** The statistic types and the custom statistic ids. */
public class class_3468 {
    /** CUSTOM: statistics named by an identifier. */
    public static final class_3448<class_2960> field_15419 = new class_3448<>("minecraft:custom", class_2960::method_12829);
    /** The custom stat "leave_game": how often the player left the server (0 before the first leave). */
    public static final class_2960 field_15389 = class_2960.method_60656("leave_game");
    public static final class_2960 LEAVE_GAME = field_15389;
}
