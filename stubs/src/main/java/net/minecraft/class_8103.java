// Stand-in for Minecraft 1.21.1's DamageTypeTags (class_8103): plain working replacement, not the game.
package net.minecraft;

/**
 * Damage type tags. Damage types are not modelled: a damage source (class_1282) carries the
 * tags it is in, and these constants are compared by identity.
 */
public final class class_8103 {
    private class_8103() {}

    /** BYPASSES_INVULNERABILITY */
    public static final class_6862<Object> field_42242 = class_6862.of(class_7924.DAMAGE_TYPE, class_2960.method_60656("bypasses_invulnerability"));
    /** IS_EXPLOSION */
    public static final class_6862<Object> field_42249 = class_6862.of(class_7924.DAMAGE_TYPE, class_2960.method_60656("is_explosion"));
    public static final class_6862<Object> IS_FIRE = class_6862.of(class_7924.DAMAGE_TYPE, class_2960.method_60656("is_fire"));
    public static final class_6862<Object> IS_FALL = class_6862.of(class_7924.DAMAGE_TYPE, class_2960.method_60656("is_fall"));
    public static final class_6862<Object> IS_PROJECTILE = class_6862.of(class_7924.DAMAGE_TYPE, class_2960.method_60656("is_projectile"));
}
