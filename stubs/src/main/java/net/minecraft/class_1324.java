// Stand-in for Minecraft 1.21.1's EntityAttributeInstance (class_1324): plain working replacement, not the game.
package net.minecraft;

/** One attribute of one entity: its base value (modifiers are not modelled). */
public class class_1324 {
    private final class_6880<EntityAttribute> attribute;
    private double baseValue;

    public class_1324(class_6880<EntityAttribute> attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = attribute.comp_349().clamp(baseValue);
    }

    public class_6880<EntityAttribute> getAttribute() { return attribute; }

    /** setBaseValue */
    public void method_6192(double value) { this.baseValue = attribute.comp_349().clamp(value); }

    public double getBaseValue() { return baseValue; }

    public double getValue() { return baseValue; }
}
