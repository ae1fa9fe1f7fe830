// Stand-in for Minecraft 1.21.1's SimpleInventory (class_1277): plain working replacement, not the game.
package net.minecraft;

/** An inventory of a fixed number of slots, held in memory. */
public class class_1277 implements class_1263 {
    private final int size;
    public final class_2371<class_1799> heldStacks;

    public class_1277(int size) {
        this.size = size;
        this.heldStacks = class_2371.ofSize(size, class_1799.field_8037);
    }

    public class_1277(class_1799... items) {
        this(items.length);
        for (int i = 0; i < items.length; i++) heldStacks.set(i, items[i]);
    }

    @Override
    public int method_5439() { return size; }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < size ? heldStacks.get(slot) : class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Here a bad slot is ignored, null becomes empty and the count is not capped. Minecraft's
        // SimpleInventory caps the count to the slot's maximum and fails on a bad slot or null.
        if (slot < 0 || slot >= size) return;
        heldStacks.set(slot, stack == null ? class_1799.field_8037 : stack);
        method_5431();
    }

    @Override
    public void method_5448() {
        heldStacks.clear();
        method_5431();
    }

    /** Adds as much of the stack as fits; returns what is left. */
    public class_1799 addStack(class_1799 stack) {
        class_1799 rest = stack.method_7972();
        for (int i = 0; i < size && !rest.method_7960(); i++) {
            class_1799 s = heldStacks.get(i);
            if (!s.method_7960() && class_1661.canStack(s, rest)) {
                int move = Math.min(rest.method_7947(), s.method_7914() - s.method_7947());
                if (move > 0) {
                    s.method_7939(s.method_7947() + move);
                    rest.method_7934(move);
                }
            }
        }
        for (int i = 0; i < size && !rest.method_7960(); i++) {
            if (heldStacks.get(i).method_7960()) {
                heldStacks.set(i, rest.method_7972());
                rest.method_7939(0);
            }
        }
        method_5431();
        return rest.method_7960() ? class_1799.field_8037 : rest;
    }
}
