// Stand-in for Minecraft 1.21.1's StatType (class_3448): plain working replacement, not the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** A kind of statistic (e.g. "custom"), making one class_3445 per value. */
public class class_3448<T> {
    private static final Map<String, class_3448<?>> BY_ID = new LinkedHashMap<>();

    private final String id;
    private final Function<String, T> parser;
    private final Map<T, class_3445<T>> stats = new LinkedHashMap<>();

    public class_3448(String id, Function<String, T> parser) {
        this.id = id;
        this.parser = parser;
        BY_ID.put(id, this);
    }

    public String getId() {
        return id;
    }

    /** getOrCreateStat */
    public class_3445<T> method_14956(T value) {
        return stats.computeIfAbsent(value, v -> new class_3445<>(this, v));
    }

    /** The stat of this type named by text (as written in a stats file), or null. */
    public class_3445<T> statFromString(String value) {
        T v = parser.apply(value);
        return v == null ? null : method_14956(v);
    }

    public static class_3448<?> byId(String id) {
        if (class_3468.field_15419 == null) return null; // makes sure the stat types are registered
        return BY_ID.get(id);
    }
}
