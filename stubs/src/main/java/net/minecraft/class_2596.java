// Stand-in for Minecraft 1.21.1's Packet (class_2596): plain working replacement, not the game.
package net.minecraft;

/**
 * A packet to a player. Nothing is sent: the player's network handler records it and prints
 * {@link #describe(String)} for it (null = prints nothing).
 */
public interface class_2596 {
    /** The console line this packet gives for the player of that name, or null. */
    String describe(String playerName);

    /**
     * What each player's client currently shows in its sidebar, so that re-sending an unchanged
     * title or score prints nothing.
     */
    final class SidebarView {
        private static final java.util.Map<String, java.util.Map<String, String>> SHOWN = new java.util.HashMap<>();

        private SidebarView() {
        }

        /** Records the value; true if it differs from what the player's client showed. */
        public static synchronized boolean update(String player, String key, String value) {
            String old = SHOWN.computeIfAbsent(player, k -> new java.util.HashMap<>()).put(key, value);
            return !value.equals(old);
        }

        public static synchronized void forget(String player, String key) {
            java.util.Map<String, String> m = SHOWN.get(player);
            if (m != null) m.remove(key);
        }

        /** The objective was created or removed: the client shows nothing yet. */
        public static synchronized void clear(String player) {
            SHOWN.remove(player);
        }
    }

    /** Plain text with the section-sign colour codes removed. */
    static String plain(String s) {
        return s == null ? "" : s.replaceAll("\u00a7.", "").replace("\u00a7", "");
    }
}
