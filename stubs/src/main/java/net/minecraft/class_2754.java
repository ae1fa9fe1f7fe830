// Stand-in for Minecraft 1.21.1's EnumProperty (class_2754): plain working replacement, not the game.
package net.minecraft;

import java.util.List;
import java.util.Locale;

/** A property whose values are constants of an enum. */
public class class_2754<T extends Enum<T>> extends class_2769<T> {
    private final List<T> values;

    protected class_2754(String name, Class<T> type, List<T> values) {
        super(name, type);
        this.values = List.copyOf(values);
    }

    @SafeVarargs
    public static <T extends Enum<T>> class_2754<T> of(String name, Class<T> type, T... values) {
        return new class_2754<>(name, type, values.length == 0 ? List.of(type.getEnumConstants()) : List.of(values));
    }

    @Override
    public List<T> getValues() {
        return values;
    }

    @Override
    public String name(T value) {
        return value.toString().toLowerCase(Locale.ROOT);
    }
}
