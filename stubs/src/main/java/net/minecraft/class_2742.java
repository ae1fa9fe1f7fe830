// Stand-in for Minecraft 1.21.1's BedPart (class_2742): plain working replacement, not the game.
package net.minecraft;

/** The two halves of a bed. */
public enum class_2742 {
    FOOT("foot"),
    HEAD("head");

    private final String name;

    class_2742(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
