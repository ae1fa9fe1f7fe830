// Stand-in for Minecraft 1.21.1's DynamicRegistryManager (class_5455): plain working replacement, not the game.
package net.minecraft;

import java.util.Optional;

/** Registries by key; here only the built-in ones (class_7923). */
public interface class_5455 extends class_7225.class_7874 {
    /** The built-in registries as an immutable registry manager. */
    class_6890 BUILTIN = new class_6890() {};

    @SuppressWarnings("unchecked")
    default <E> Optional<class_2378<E>> getOptional(class_5321<? extends class_2378<? extends E>> registryKey) {
        return Optional.ofNullable((class_2378<E>) class_7923.byKey(registryKey));
    }

    @SuppressWarnings("unchecked")
    @Override
    default <T> Optional<class_7225.class_7226<T>> getOptionalWrapper(class_5321<? extends class_2378<? extends T>> registryKey) {
        class_2378<T> reg = (class_2378<T>) class_7923.byKey(registryKey);
        return reg == null ? Optional.empty() : Optional.of(reg.method_46771());
    }

    /** Immutable */
    interface class_6890 extends class_5455 {
    }
}
