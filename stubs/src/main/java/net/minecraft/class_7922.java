// Stand-in for Minecraft 1.21.1's DefaultedRegistry (class_7922): plain working replacement, not the game.
package net.minecraft;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

/**
 * A registry with a default id: get of an unknown id gives the default value (when it is
 * registered) and getId of an unregistered value gives the default id.
 */
public class class_7922<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final class_2960 defaultId;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> idOf = new IdentityHashMap<>();
    private final Map<T, class_6880.class_6883<T>> references = new IdentityHashMap<>();

    public class_7922(class_5321<? extends class_2378<T>> key, String defaultId) {
        this.key = key;
        this.defaultId = defaultId == null ? null : class_2960.of(defaultId);
    }

    @Override
    public class_5321<? extends class_2378<T>> key() { return key; }

    public class_2960 getDefaultId() { return defaultId; }

    @Override
    public synchronized <V extends T> V register(class_2960 id, V value) {
        // A duplicate id silently replaces the earlier value and drops that value's reverse id,
        // while Minecraft throws on a duplicate key.
        T old = byId.put(id, value);
        if (old != null && old != value) idOf.remove(old);
        idOf.put(value, id);
        return value;
    }

    @Override
    public T getOrNull(class_2960 id) {
        class_7923.ensureLoaded();
        return id == null ? null : byId.get(id);
    }

    @Override
    public class_2960 idOrNull(Object value) {
        class_7923.ensureLoaded();
        return value == null ? null : idOf.get(value);
    }

    @Override
    public T method_10223(class_2960 id) {
        T v = getOrNull(id);
        if (v == null && defaultId != null) v = byId.get(defaultId);
        return v;
    }

    @Override
    public Set<class_2960> method_10235() {
        class_7923.ensureLoaded();
        return Collections.unmodifiableSet(new LinkedHashSet<>(byId.keySet()));
    }

    @Override
    public Set<Map.Entry<class_5321<T>, T>> method_29722() {
        class_7923.ensureLoaded();
        Set<Map.Entry<class_5321<T>, T>> out = new LinkedHashSet<>();
        for (Map.Entry<class_2960, T> e : byId.entrySet()) {
            out.add(new AbstractMap.SimpleImmutableEntry<>(class_5321.method_29179(key, e.getKey()), e.getValue()));
        }
        return out;
    }

    @Override
    public boolean method_10250(class_2960 id) {
        return getOrNull(id) != null;
    }

    @Override
    public class_2960 method_10221(T value) {
        class_2960 id = idOrNull(value);
        return id != null ? id : defaultId;
    }

    @Override
    public synchronized class_6880.class_6883<T> entryOf(T value) {
        return references.computeIfAbsent(value, v -> new class_6880.class_6883<>(this, v));
    }

    /**
     * Any value gets a cached reference, even an unregistered one whose key is then empty, while
     * Minecraft's getEntry gives a direct entry for such a value.
     */
    @Override
    public class_6880<T> method_47983(T value) { return entryOf(value); }

    @Override
    public class_7225.class_7226<T> method_46771() {
        class_7922<T> self = this;
        return new class_7225.class_7226<T>() {
            @Override
            public Optional<class_6880.class_6883<T>> getOptional(class_5321<T> key) {
                T v = self.getOrNull(key.method_29177());
                return v == null ? Optional.empty() : Optional.of(self.entryOf(v));
            }

            @Override
            public Stream<class_6880.class_6883<T>> streamEntries() {
                class_7923.ensureLoaded();
                return new ArrayList<>(byId.values()).stream().map(self::entryOf);
            }

            @Override
            public class_5321<? extends class_2378<T>> getRegistryKey() { return key; }
        };
    }

    @Override
    public Iterator<T> iterator() {
        class_7923.ensureLoaded();
        return Collections.unmodifiableCollection(new ArrayList<>(byId.values())).iterator();
    }

    public Stream<T> stream() {
        class_7923.ensureLoaded();
        return new ArrayList<>(byId.values()).stream();
    }

    public int size() {
        class_7923.ensureLoaded();
        return byId.size();
    }

    @Override
    public String toString() { return "Registry[" + key.method_29177() + "]"; }
}
