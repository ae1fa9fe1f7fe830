// Stand-in for Minecraft 1.21.1's DoubleBlockHalf (class_2756): plain working replacement, not the game.
package net.minecraft;

/** Which half of a two-block-high block. */
public enum class_2756 {
    /** LOWER */
    field_12607("lower"),
    /** UPPER */
    field_12609("upper");

    public static final class_2756 LOWER = field_12607;
    public static final class_2756 UPPER = field_12609;

    private final String name;

    class_2756(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
