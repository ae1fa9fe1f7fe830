// Stand-in for Minecraft 1.21.1's SpawnGroup (class_1311): plain working replacement, not the game.
package net.minecraft;

/** The group an entity type counts in for spawning. */
public enum class_1311 {
    MONSTER("monster"),
    CREATURE("creature"),
    AMBIENT("ambient"),
    /** MISC */
    field_17715("misc");

    public static final class_1311 MISC = field_17715;

    private final String name;

    class_1311(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
