// Stand-in for Minecraft 1.21.1's Inventory (class_1263): plain working replacement, not the game.
package net.minecraft;

/** A numbered set of item stacks. */
public interface class_1263 {
    /** size */
    int method_5439();

    /** getStack */
    class_1799 method_5438(int slot);

    /** setStack */
    void method_5447(int slot, class_1799 stack);

    /** isEmpty */
    default boolean method_5442() {
        for (int i = 0; i < method_5439(); i++) if (!method_5438(i).method_7960()) return false;
        return true;
    }

    /** markDirty */
    default void method_5431() {
    }

    /** clear (Clearable) */
    default void method_5448() {
        for (int i = 0; i < method_5439(); i++) method_5447(i, class_1799.field_8037);
    }

    /** Takes up to {@code amount} items out of a slot. */
    default class_1799 removeStack(int slot, int amount) {
        class_1799 s = method_5438(slot);
        if (s.method_7960() || amount <= 0) return class_1799.field_8037;
        class_1799 out = s.method_7971(amount);
        if (s.method_7960()) method_5447(slot, class_1799.field_8037);
        method_5431();
        return out;
    }

    /** Takes a whole slot out. */
    default class_1799 removeStack(int slot) {
        class_1799 s = method_5438(slot);
        method_5447(slot, class_1799.field_8037);
        return s;
    }

    default int getMaxCountPerStack() {
        return 99;
    }

    default boolean isValid(int slot, class_1799 stack) {
        return true;
    }

    default boolean canPlayerUse(class_1657 player) {
        return true;
    }

    default void onClose(class_1657 player) {
    }
}
