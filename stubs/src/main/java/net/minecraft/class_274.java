// Stand-in for Minecraft 1.21.1's ScoreboardCriterion (class_274): plain working replacement, not the game.
package net.minecraft;

public class class_274 {
    /** DUMMY */
    public static final class_274 field_1468 = new class_274("dummy");

    private final String name;

    public class_274(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** How scores are shown. */
    public enum class_275 {
        /** INTEGER */
        field_1472
    }
}
