// Stand-in for Minecraft 1.21.1's ComponentChanges (class_9326): plain working replacement, not the game.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Changes to an item's components: a type mapped to a present value (set) or an empty Optional
 * (removed).
 */
public final class class_9326 {
    public static final class_9326 EMPTY = new class_9326(Map.of());

    private final Map<class_9331<?>, Optional<?>> changes;

    public class_9326(Map<class_9331<?>, Optional<?>> changes) {
        this.changes = Collections.unmodifiableMap(new LinkedHashMap<>(changes));
    }

    public Map<class_9331<?>, Optional<?>> entries() { return changes; }

    /** The change for a type, or null when the type is not changed. */
    @SuppressWarnings("unchecked")
    public <T> Optional<? extends T> get(class_9331<? extends T> type) {
        return (Optional<? extends T>) changes.get(type);
    }

    public boolean isEmpty() { return changes.isEmpty(); }

    public int size() { return changes.size(); }

    @Override
    public boolean equals(Object o) { return o instanceof class_9326 c && c.changes.equals(changes); }

    @Override
    public int hashCode() { return changes.hashCode(); }

    @Override
    public String toString() { return "ComponentChanges" + changes; }
}
