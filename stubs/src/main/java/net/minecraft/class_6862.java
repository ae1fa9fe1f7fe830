// Stand-in for Minecraft 1.21.1's TagKey (class_6862): plain working replacement, not the game.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A named tag of a registry. Here a tag is also the set of its members: values added directly
 * and/or ids (looked up in the tag's registry when asked).
 */
public final class class_6862<T> {
    private final class_5321<? extends class_2378<T>> registry;
    private final class_2960 id;
    private final Set<Object> values = new LinkedHashSet<>();
    private final Set<class_2960> ids = new LinkedHashSet<>();

    private class_6862(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        this.registry = registry;
        this.id = id;
    }

    public static <T> class_6862<T> of(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    public class_5321<? extends class_2378<T>> registry() { return registry; }

    public class_2960 id() { return id; }

    @SafeVarargs
    public final class_6862<T> add(T... members) {
        Collections.addAll(values, members);
        return this;
    }

    /** Adds members by id ("name" means minecraft:name). */
    public class_6862<T> addIds(String... memberIds) {
        for (String s : memberIds) ids.add(class_2960.of(s));
        return this;
    }

    public boolean contains(Object value) {
        if (value == null) return false;
        if (values.contains(value)) return true;
        if (value instanceof class_6880<?> entry) return contains(entry.comp_349());
        if (ids.isEmpty()) return false;
        class_2378<?> reg = class_7923.byKey(registry);
        if (reg == null) return false;
        class_2960 valueId = reg.idOrNull(value);
        return valueId != null && ids.contains(valueId);
    }

    /** Values added directly (ids are not resolved). */
    public Set<Object> values() { return Collections.unmodifiableSet(values); }

    public Set<class_2960> ids() { return Collections.unmodifiableSet(ids); }

    @Override
    public String toString() { return "TagKey[" + registry.method_29177() + " / " + id + "]"; }
}
