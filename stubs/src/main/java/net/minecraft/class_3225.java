// Stand-in for Minecraft 1.21.1's ServerPlayerInteractionManager (class_3225): plain working replacement, not the game.
package net.minecraft;

/** Holds a player's game mode. */
public class class_3225 {
    protected final class_3222 player;
    private class_1934 gameMode = class_1934.field_9215;
    private class_1934 previousGameMode;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    /** getGameMode */
    public class_1934 method_14257() { return gameMode; }

    public class_1934 getPreviousGameMode() { return previousGameMode; }

    /** Sets the mode; false if it was already that mode. */
    public boolean changeGameMode(class_1934 mode) {
        if (mode == null || mode == gameMode) return false;
        previousGameMode = gameMode;
        gameMode = mode;
        return true;
    }

    public boolean isSurvivalLike() {
        return gameMode == class_1934.field_9215 || gameMode == class_1934.field_9216;
    }
}
