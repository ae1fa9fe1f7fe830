// Stand-in for Minecraft 1.21.1's ActionResult (class_1269): plain working replacement, not the game.
package net.minecraft;

/** The outcome of an interaction. */
public enum class_1269 {
    /** SUCCESS */
    field_5812,
    CONSUME,
    /** PASS */
    field_5811,
    /** FAIL */
    field_5814;

    public static final class_1269 SUCCESS = field_5812;
    public static final class_1269 PASS = field_5811;
    public static final class_1269 FAIL = field_5814;

    /** SUCCESS or CONSUME: the interaction happened and nothing else should run. */
    public boolean isAccepted() {
        return this == field_5812 || this == CONSUME;
    }
}
