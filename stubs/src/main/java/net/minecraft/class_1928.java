// Stand-in for Minecraft 1.21.1's GameRules (class_1928): plain working replacement, not the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

/** The server's game rules (boolean ones only), keyed by rule name. */
public class class_1928 {
    private static final Map<String, class_4313<?>> KEYS = new LinkedHashMap<>();

    /** ANNOUNCE_ADVANCEMENTS */
    public static final class_4313<class_4310> field_19409 = bool("announceAdvancements", true);
    /** DO_DAYLIGHT_CYCLE */
    public static final class_4313<class_4310> field_19396 = bool("doDaylightCycle", true);
    public static final class_4313<class_4310> DO_FIRE_TICK = bool("doFireTick", true);
    public static final class_4313<class_4310> DO_MOB_SPAWNING = bool("doMobSpawning", true);
    public static final class_4313<class_4310> KEEP_INVENTORY = bool("keepInventory", false);
    public static final class_4313<class_4310> DO_WEATHER_CYCLE = bool("doWeatherCycle", true);

    private static class_4313<class_4310> bool(String name, boolean def) {
        class_4313<class_4310> key = new class_4313<>(name, () -> new class_4310(def));
        KEYS.put(name, key);
        return key;
    }

    private final Map<class_4313<?>, class_4315<?>> rules = new LinkedHashMap<>();

    public class_1928() {
        for (class_4313<?> k : KEYS.values()) rules.put(k, k.factory.get());
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
        return (T) rules.get(key);
    }

    /** getBoolean */
    public boolean method_8355(class_4313<class_4310> key) {
        return method_20746(key).get();
    }

    public static class_4313<?> keyByName(String name) {
        return KEYS.get(name);
    }

    /** Every rule by name with its value as text (for saving). */
    public Map<String, String> asStrings() {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<class_4313<?>, class_4315<?>> e : rules.entrySet()) m.put(e.getKey().getName(), e.getValue().serialize());
        return m;
    }

    /** Sets a rule from text; false if the rule is unknown. */
    public boolean setFromString(String name, String value, MinecraftServer server) {
        class_4313<?> key = KEYS.get(name);
        if (key == null) return false;
        rules.get(key).deserialize(value, server);
        return true;
    }

    /** A game rule's name. */
    public static final class class_4313<T extends class_4315<T>> {
        private final String name;
        private final java.util.function.Supplier<T> factory;

        class_4313(String name, java.util.function.Supplier<T> factory) {
            this.name = name;
            this.factory = factory;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** A game rule's value. */
    public abstract static class class_4315<T extends class_4315<T>> {
        public abstract String serialize();

        public abstract void deserialize(String value, MinecraftServer server);

        @Override
        public String toString() {
            return serialize();
        }
    }

    /** A true/false game rule. */
    public static class class_4310 extends class_4315<class_4310> {
        private boolean value;

        public class_4310(boolean value) {
            this.value = value;
        }

        public boolean get() {
            return value;
        }

        /** set */
        public void method_20758(boolean value, MinecraftServer server) {
            // The server is ignored, so no rule-change callback runs, unlike Minecraft, which
            // notifies on each set.
            this.value = value;
        }

        @Override
        public String serialize() {
            return Boolean.toString(value);
        }

        @Override
        public void deserialize(String value, MinecraftServer server) {
            method_20758(Boolean.parseBoolean(value), server);
        }
    }
}
