// Stand-in for Minecraft 1.21.1's RegistryKey (class_5321): plain working replacement, not the game.
package net.minecraft;

import java.util.Objects;

/** A key naming a value (by id) inside a registry (named by its own id). */
public final class class_5321<T> {
    private static final class_2960 ROOT = class_2960.method_60656("root");

    /** Keys are interned, so the same registry and id always give the same instance (callers compare with ==). */
    private static final java.util.Map<java.util.List<class_2960>, class_5321<?>> INTERNED = new java.util.concurrent.ConcurrentHashMap<>();

    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    /** of(registryRef, id). */
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registryRef, class_2960 id) {
        return intern(registryRef.value, id);
    }

    /** The key of a registry itself. */
    public static <T> class_5321<class_2378<T>> ofRegistry(class_2960 registryId) {
        return intern(ROOT, registryId);
    }

    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> intern(class_2960 registry, class_2960 id) {
        return (class_5321<T>) INTERNED.computeIfAbsent(java.util.List.of(registry, id), k -> new class_5321<>(registry, id));
    }

    /** getValue: the id of the value. */
    public class_2960 method_29177() { return value; }

    /** The id of the registry this key belongs to. */
    public class_2960 getRegistry() { return registry; }

    public boolean isOf(class_5321<? extends class_2378<?>> registryRef) {
        return registry.equals(registryRef.value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof class_5321<?> k)) return false;
        return registry.equals(k.registry) && value.equals(k.value);
    }

    @Override
    public int hashCode() { return Objects.hash(registry, value); }

    @Override
    public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
