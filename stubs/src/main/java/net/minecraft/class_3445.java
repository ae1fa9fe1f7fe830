// Stand-in for Minecraft 1.21.1's Stat (class_3445): plain working replacement, not the game.
package net.minecraft;

/** One statistic: a type and a value (e.g. custom / minecraft:leave_game). */
public class class_3445<T> {
    private final class_3448<T> type;
    private final T value;

    public class_3445(class_3448<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    public class_3448<T> getType() {
        return type;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_3445<?> s && s.type == type && s.value.equals(value);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + value.hashCode();
    }

    @Override
    public String toString() {
        return type.getId() + ":" + value;
    }
}
