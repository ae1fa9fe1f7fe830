// Stand-in for Minecraft 1.21.1's NbtComponent (class_9279): plain working replacement, not the game.
package net.minecraft;

import java.util.function.Consumer;

/** Custom data of an item: a compound that is never changed in place (copies go in and out). */
public final class class_9279 {
    public static final class_9279 DEFAULT = new class_9279(new class_2487());

    private final class_2487 nbt;

    private class_9279(class_2487 nbt) { this.nbt = nbt; }

    /** A component holding a copy of the compound. */
    public static class_9279 of(class_2487 nbt) { return new class_9279(nbt.copy()); }

    /** copyNbt */
    public class_2487 method_57461() { return nbt.copy(); }

    public boolean isEmpty() { return nbt.isEmpty(); }

    public boolean contains(String key) { return nbt.method_10545(key); }

    /** A new component with the consumer applied to a copy of the compound. */
    public class_9279 apply(Consumer<class_2487> consumer) {
        class_2487 copy = nbt.copy();
        consumer.accept(copy);
        return new class_9279(copy);
    }

    /** set: edits the stack's component of this type; an empty result removes the component. */
    public static void method_57452(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> consumer) {
        class_9279 updated = stack.method_57825(type, DEFAULT).apply(consumer);
        if (updated.isEmpty()) stack.method_57381(type);
        else stack.method_57379(type, updated);
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_9279 c && c.nbt.equals(nbt); }

    @Override
    public int hashCode() { return nbt.hashCode(); }

    @Override
    public String toString() { return nbt.toString(); }
}
