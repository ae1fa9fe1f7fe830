// Stand-in for Minecraft 1.21.1's entity attribute kind: plain working replacement, not the game.
package net.minecraft;

/** A kind of entity attribute (max health, follow range ...) with its default and bounds. */
public class EntityAttribute {
    private final String id;
    private final double defaultValue;
    private final double min;
    private final double max;

    public EntityAttribute(String id, double defaultValue, double min, double max) {
        this.id = id;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public String getId() { return id; }

    public double getDefaultValue() { return defaultValue; }

    public double clamp(double value) { return Math.max(min, Math.min(max, value)); }

    @Override
    public String toString() { return id; }
}
