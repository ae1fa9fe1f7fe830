// Stand-in for Minecraft 1.21.1's ScoreboardObjective (class_266): plain working replacement, not the game.
package net.minecraft;

/** An objective: a name, a criterion, a shown title. */
public class class_266 {
    private final class_269 scoreboard;
    private final String name;
    private final class_274 criterion;
    private class_2561 displayName;
    private final class_274.class_275 renderType;

    /** numberFormat may be null (the default format). */
    public class_266(class_269 scoreboard, String name, class_274 criterion, class_2561 displayName,
                     class_274.class_275 renderType, boolean displayAutoUpdate, Object numberFormat) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.criterion = criterion;
        this.displayName = displayName;
        this.renderType = renderType;
    }

    public class_269 getScoreboard() {
        return scoreboard;
    }

    public String getName() {
        return name;
    }

    public class_274 getCriterion() {
        return criterion;
    }

    public class_2561 getDisplayName() {
        return displayName;
    }

    public class_274.class_275 getRenderType() {
        return renderType;
    }
}
