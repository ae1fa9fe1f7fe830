// Stand-in for Minecraft 1.21.1's EntityAttributes (class_5134): plain working replacement, not the game.
package net.minecraft;

/** The entity attributes, as registry entries. */
public final class class_5134 {
    /** GENERIC_MAX_HEALTH */
    public static final class_6880<EntityAttribute> field_23716 = of("generic.max_health", 20.0, 1.0, 1024.0);
    /** GENERIC_FOLLOW_RANGE */
    public static final class_6880<EntityAttribute> field_23717 = of("generic.follow_range", 32.0, 0.0, 2048.0);
    public static final class_6880<EntityAttribute> GENERIC_MOVEMENT_SPEED = of("generic.movement_speed", 0.7, 0.0, 1024.0);
    public static final class_6880<EntityAttribute> GENERIC_ATTACK_DAMAGE = of("generic.attack_damage", 2.0, 0.0, 2048.0);
    public static final class_6880<EntityAttribute> GENERIC_KNOCKBACK_RESISTANCE = of("generic.knockback_resistance", 0.0, 0.0, 1.0);

    private class_5134() {}

    private static class_6880<EntityAttribute> of(String name, double def, double min, double max) {
        // Unregistered direct entry with no key, unlike Minecraft, which registers each attribute
        // as a reference.
        return class_6880.method_40223(new EntityAttribute("minecraft:" + name, def, min, max));
    }
}
