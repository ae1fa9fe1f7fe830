// Stand-in for Minecraft 1.21.1's Packet (class_2596): plain working replacement, not the game.
package net.minecraft;

/**
 * A packet to a player. Nothing is sent: the player's network handler records it and prints
 * {@link #describe(String)} for it (null = prints nothing).
 */
public interface class_2596 {
    /** The console line this packet gives for the player of that name, or null. */
    String describe(String playerName);

    /** Plain text with the section-sign colour codes removed. */
    static String plain(String s) {
        return s == null ? "" : s.replaceAll("\u00a7.", "").replace("\u00a7", "");
    }
}
