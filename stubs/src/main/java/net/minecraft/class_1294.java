// Stand-in for Minecraft 1.21.1's StatusEffects (class_1294): plain working replacement, not the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** The status effects, as registry entries, with a lookup by id. */
public final class class_1294 {
    /**
     * Only these fifteen effects exist here, as direct entries in a local map. Minecraft registers
     * many more, such as wither and levitation, so byId gives null for those.
     */
    private static final Map<String, class_6880<class_1291>> BY_ID = new LinkedHashMap<>();

    /** SLOWNESS */
    public static final class_6880<class_1291> field_5909 = register("slowness", false);
    /** WEAKNESS */
    public static final class_6880<class_1291> field_5911 = register("weakness", false);
    /** BLINDNESS */
    public static final class_6880<class_1291> field_5919 = register("blindness", false);
    public static final class_6880<class_1291> SPEED = register("speed", true);
    public static final class_6880<class_1291> HASTE = register("haste", true);
    public static final class_6880<class_1291> STRENGTH = register("strength", true);
    public static final class_6880<class_1291> JUMP_BOOST = register("jump_boost", true);
    public static final class_6880<class_1291> REGENERATION = register("regeneration", true);
    public static final class_6880<class_1291> RESISTANCE = register("resistance", true);
    public static final class_6880<class_1291> FIRE_RESISTANCE = register("fire_resistance", true);
    public static final class_6880<class_1291> INVISIBILITY = register("invisibility", true);
    public static final class_6880<class_1291> NIGHT_VISION = register("night_vision", true);
    public static final class_6880<class_1291> POISON = register("poison", false);
    public static final class_6880<class_1291> NAUSEA = register("nausea", false);
    public static final class_6880<class_1291> GLOWING = register("glowing", false);

    private class_1294() {}

    private static class_6880<class_1291> register(String name, boolean beneficial) {
        String id = "minecraft:" + name;
        class_6880<class_1291> entry = class_6880.method_40223(new class_1291(id, beneficial));
        BY_ID.put(id, entry);
        return entry;
    }

    /** The effect with this id ("slowness" or "minecraft:slowness"), or null. */
    public static class_6880<class_1291> byId(String id) {
        if (id == null) return null;
        return BY_ID.get(id.contains(":") ? id : "minecraft:" + id);
    }
}
