// Stand-in for Minecraft 1.21.1's Registry (class_2378): plain working replacement, not the game.
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

/** A registry: values by id, in registration order. */
public interface class_2378<T> extends Iterable<T> {
    /** get(id): the value, or the default value (defaulted registries) / null. */
    T method_10223(class_2960 id);

    /** getIds */
    Set<class_2960> method_10235();

    /** getEntrySet */
    Set<Map.Entry<class_5321<T>, T>> method_29722();

    /** containsId */
    boolean method_10250(class_2960 id);

    /** getId: the id of the value, or the default id (defaulted registries) / null. */
    class_2960 method_10221(T value);

    /** getEntry: the registry entry of a value. */
    class_6880<T> method_47983(T value);

    /** getReadOnlyWrapper */
    class_7225.class_7226<T> method_46771();

    /** This registry's own key. */
    class_5321<? extends class_2378<T>> key();

    /** Registers a value under an id and returns it. */
    <V extends T> V register(class_2960 id, V value);

    /** The id of a registered value, or null (no default). */
    class_2960 idOrNull(Object value);

    /** The value registered under an id, or null (no default). */
    T getOrNull(class_2960 id);

    /** The registry entry (reference) of a value. */
    class_6880.class_6883<T> entryOf(T value);

    default Optional<class_5321<T>> getKeyOf(T value) {
        class_2960 id = idOrNull(value);
        return id == null ? Optional.empty() : Optional.of(class_5321.method_29179(key(), id));
    }

    default Optional<T> getOptional(class_2960 id) { return Optional.ofNullable(getOrNull(id)); }
}
