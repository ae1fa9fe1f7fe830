// Stand-in for Minecraft 1.21.1's ScoreboardScoreUpdateS2CPacket (class_2757): plain working replacement, not the game.
package net.minecraft;

import java.util.Optional;

/** Sets one score line. Prints {@code [sidebar NAME] <line> <score>} when the line or score changed. */
public class class_2757 implements class_2596 {
    private final String holder;
    private final String objective;
    private final int score;
    private final Optional<class_2561> display;

    public class_2757(String holder, String objective, int score, Optional<class_2561> display, Optional<?> numberFormat) {
        this.holder = holder;
        this.objective = objective;
        this.score = score;
        this.display = display;
    }

    public String getHolder() {
        return holder;
    }

    public String getObjective() {
        return objective;
    }

    public int getScore() {
        return score;
    }

    @Override
    public String describe(String playerName) {
        String line = display.isPresent() ? display.get().getString() : class_2596.plain(holder);
        if (!SidebarView.update(playerName, holder, line + " " + score)) return null;
        return "[sidebar " + playerName + "] " + line + " " + score;
    }
}
