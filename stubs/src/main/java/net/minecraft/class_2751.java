// Stand-in for Minecraft 1.21.1's ScoreboardObjectiveUpdateS2CPacket (class_2751): plain working replacement, not the game.
package net.minecraft;

/**
 * Creates (mode 0), removes (mode 1) or updates (mode 2) an objective on a client. Mode 1 prints
 * {@code [sidebar NAME] removed}, mode 2 {@code [sidebar NAME] title <text>} when the title changed; mode 0 prints
 * nothing (the display packet that follows prints the title).
 */
public class class_2751 implements class_2596 {
    private final String name;
    private final class_2561 displayName;
    private final int mode;

    public class_2751(class_266 objective, int mode) {
        this.name = objective.getName();
        this.displayName = objective.getDisplayName();
        this.mode = mode;
    }

    public String getName() {
        return name;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public String describe(String playerName) {
        if (mode == 0 || mode == 1) SidebarView.clear(playerName);
        if (mode == 1) return "[sidebar " + playerName + "] removed";
        if (mode == 2) {
            String title = displayName == null ? "" : displayName.getString();
            if (!SidebarView.update(playerName, "\u0000title", title)) return null;
            return "[sidebar " + playerName + "] title " + title;
        }
        return null;
    }
}
