// Stand-in for Minecraft 1.21.1's RegistryEntryLookup (class_7871): plain working replacement, not the game.
package net.minecraft;

import java.util.Optional;

/** Looks up registry entries by key. */
public interface class_7871<T> {
    Optional<class_6880.class_6883<T>> getOptional(class_5321<T> key);

    /** The value registered under an id, if any. */
    default Optional<T> find(class_2960 id) {
        return getOptional(class_5321.method_29179(registryKeyForLookup(), id)).map(class_6880::comp_349);
    }

    /** The registry this lookup reads. */
    class_5321<? extends class_2378<T>> registryKeyForLookup();
}
