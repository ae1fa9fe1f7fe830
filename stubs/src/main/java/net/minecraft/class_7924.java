// Stand-in for Minecraft 1.21.1's RegistryKeys (class_7924): plain working replacement, not the game.
package net.minecraft;

/** Keys of the registries. */
public final class class_7924 {
    private class_7924() {}

    /** WORLD */
    public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.ofRegistry(class_2960.method_60656("dimension"));
    public static final class_5321<class_2378<class_2248>> BLOCK = class_5321.ofRegistry(class_2960.method_60656("block"));
    public static final class_5321<class_2378<class_1792>> ITEM = class_5321.ofRegistry(class_2960.method_60656("item"));
    public static final class_5321<class_2378<class_1299<?>>> ENTITY_TYPE = class_5321.ofRegistry(class_2960.method_60656("entity_type"));
    /** Damage types are plain names here (no damage type class); their tags are TagKey<Object>. */
    public static final class_5321<class_2378<Object>> DAMAGE_TYPE = class_5321.ofRegistry(class_2960.method_60656("damage_type"));
}
