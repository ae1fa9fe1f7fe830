// Stand-in for Minecraft 1.21.1's ScoreboardDisplayS2CPacket (class_2736): plain working replacement, not the game.
package net.minecraft;

/** Shows an objective in a display slot. Prints {@code [sidebar NAME] title <text>}. */
public class class_2736 implements class_2596 {
    private final class_8646 slot;
    private final class_266 objective;

    public class_2736(class_8646 slot, class_266 objective) {
        this.slot = slot;
        this.objective = objective;
    }

    public class_8646 getSlot() {
        return slot;
    }

    public class_266 getObjective() {
        return objective;
    }

    @Override
    public String describe(String playerName) {
        if (slot != class_8646.field_45157) return null;
        if (objective == null) return "[sidebar " + playerName + "] removed";
        String title = objective.getDisplayName().getString();
        SidebarView.update(playerName, "\u0000title", title);
        return "[sidebar " + playerName + "] title " + title;
    }
}
