// Stand-in for Minecraft 1.21.1's ScoreboardScoreResetS2CPacket (class_9006): plain working replacement, not the game.
package net.minecraft;

/** Removes one score line. Prints {@code [sidebar NAME] reset <line>}. */
public class class_9006 implements class_2596 {
    private final String holder;
    private final String objective;

    public class_9006(String holder, String objective) {
        this.holder = holder;
        this.objective = objective;
    }

    public String getHolder() {
        return holder;
    }

    public String getObjective() {
        return objective;
    }

    @Override
    public String describe(String playerName) {
        SidebarView.forget(playerName, holder);
        return "[sidebar " + playerName + "] reset " + class_2596.plain(holder);
    }
}
