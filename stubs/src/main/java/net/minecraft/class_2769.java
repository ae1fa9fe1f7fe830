// Stand-in for Minecraft 1.21.1's Property (class_2769): plain working replacement, not the game.
package net.minecraft;

import java.util.List;
import java.util.Optional;

/** A named block-state property with a fixed list of values. */
public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Class<T> getType() {
        return type;
    }

    /** Every value, the first being the default a new block uses. */
    public abstract List<T> getValues();

    /** The value as written in a state string or NBT. */
    public abstract String name(T value);

    public Optional<T> parse(String text) {
        for (T v : getValues()) if (name(v).equals(text)) return Optional.of(v);
        return Optional.empty();
    }

    @SuppressWarnings("unchecked")
    public String nameOf(Comparable<?> value) {
        return name((T) value);
    }

    @Override
    public String toString() {
        return name;
    }
}
