// Stand-in for Minecraft 1.21.1's RegistryWrapper (class_7225): plain working replacement, not the game.
package net.minecraft;

import java.util.Optional;
import java.util.stream.Stream;

/** A read-only view of a registry. */
public interface class_7225<T> extends class_7871<T> {
    Stream<class_6880.class_6883<T>> streamEntries();

    class_5321<? extends class_2378<T>> getRegistryKey();

    @Override
    default class_5321<? extends class_2378<T>> registryKeyForLookup() { return getRegistryKey(); }

    /** WrapperLookup: hands out registry wrappers by registry key. */
    interface class_7874 {
        <T> Optional<class_7226<T>> getOptionalWrapper(class_5321<? extends class_2378<? extends T>> registryKey);

        default <T> class_7226<T> getWrapperOrThrow(class_5321<? extends class_2378<? extends T>> registryKey) {
            return this.<T>getOptionalWrapper(registryKey)
                    .orElseThrow(() -> new IllegalStateException("Missing registry: " + registryKey.method_29177()));
        }
    }

    /** Impl: a wrapper backed by a registry. */
    interface class_7226<T> extends class_7225<T> {
    }
}
