// Stand-in for Minecraft 1.21.1's StatusEffect (class_1291): plain working replacement, not the game.
package net.minecraft;

/** A kind of status effect, known by its id. */
public class class_1291 {
    private final String id;
    private final boolean beneficial;

    public class_1291(String id, boolean beneficial) {
        this.id = id;
        this.beneficial = beneficial;
    }

    /** The id, e.g. minecraft:slowness. */
    public String getId() { return id; }

    public boolean isBeneficial() { return beneficial; }

    @Override
    public String toString() { return id; }
}
