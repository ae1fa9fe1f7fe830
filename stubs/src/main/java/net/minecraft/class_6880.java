// Stand-in for Minecraft 1.21.1's RegistryEntry (class_6880): plain working replacement, not the game.
package net.minecraft;

import java.util.Objects;
import java.util.Optional;

/** A holder of a value, either direct or a reference into a registry. */
public interface class_6880<T> {
    /** value */
    T comp_349();

    /** The key of the value when it is registered. */
    default Optional<class_5321<T>> getKey() { return Optional.empty(); }

    /** Is the value in the given tag? */
    default boolean isIn(class_6862<T> tag) { return tag.contains(comp_349()); }

    /** A direct entry holding the value (not registered). */
    static <T> class_6880<T> method_40223(T value) { return new Direct<>(value); }

    /** Plain name for method_40223. */
    static <T> class_6880<T> of(T value) { return new Direct<>(value); }

    final class Direct<T> implements class_6880<T> {
        private final T value;
        public Direct(T value) { this.value = value; }
        @Override public T comp_349() { return value; }
        @Override public boolean equals(Object o) { return o instanceof Direct<?> d && Objects.equals(d.value, value); }
        @Override public int hashCode() { return Objects.hashCode(value); }
        @Override public String toString() { return "Direct{" + value + "}"; }
    }

    /** Reference: an entry of a registry; its key is looked up from the registry when asked. */
    class class_6883<T> implements class_6880<T> {
        private final class_2378<T> registry;
        private final T value;

        public class_6883(class_2378<T> registry, T value) {
            this.registry = registry;
            this.value = value;
        }

        @Override public T comp_349() { return value; }

        public class_2378<T> registry() { return registry; }

        @Override
        public Optional<class_5321<T>> getKey() { return registry.getKeyOf(value); }

        /** The key; throws when the value is not registered. */
        public class_5321<T> registryKey() {
            return getKey().orElseThrow(() -> new IllegalStateException("Unregistered value: " + value));
        }

        @Override public boolean equals(Object o) { return o instanceof class_6883<?> r && r.registry == registry && Objects.equals(r.value, value); }
        @Override public int hashCode() { return Objects.hashCode(value); }
        @Override public String toString() { return "Reference{" + getKey().map(Object::toString).orElse("?") + "=" + value + "}"; }
    }
}
