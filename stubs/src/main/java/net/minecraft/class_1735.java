// Stand-in for Minecraft 1.21.1's Slot (class_1735): plain working replacement, not the game.
package net.minecraft;

/** One slot of a screen handler: a view onto one index of an inventory. */
public class class_1735 {
    public final class_1263 inventory;
    private final int index;
    /** The slot's number within its screen handler. */
    public int id;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
    }

    public int getIndex() { return index; }

    public class_1799 getStack() { return inventory.method_5438(index); }

    /** hasStack */
    public boolean method_7681() { return !getStack().method_7960(); }

    /** setStackNoCallbacks */
    public void method_7673(class_1799 stack) {
        inventory.method_5447(index, stack);
        markDirty();
    }

    public void setStack(class_1799 stack) {
        method_7673(stack);
    }

    public void markDirty() { inventory.method_5431(); }

    public boolean canInsert(class_1799 stack) { return inventory.isValid(index, stack); }

    public boolean canTakeItems(class_1657 player) { return true; }

    public int getMaxItemCount() { return inventory.getMaxCountPerStack(); }

    public int getMaxItemCount(class_1799 stack) { return Math.min(getMaxItemCount(), stack.method_7914()); }

    /** Takes up to {@code amount} out of the slot. */
    public class_1799 takeStack(int amount) {
        class_1799 s = getStack();
        if (s.method_7960() || amount <= 0) return class_1799.field_8037;
        class_1799 out = s.method_7971(amount);
        if (s.method_7960()) inventory.method_5447(index, class_1799.field_8037);
        markDirty();
        return out;
    }

    /** Called after a player took {@code stack} out of this slot. */
    public void onTakeItem(class_1657 player, class_1799 stack) {
        markDirty();
    }

    /**
     * Puts as much of {@code stack} (up to {@code count}) into the slot as fits; returns what
     * is left of {@code stack}.
     */
    public class_1799 insertStack(class_1799 stack, int count) {
        if (stack.method_7960() || !canInsert(stack)) return stack;
        class_1799 here = getStack();
        int n = Math.min(Math.min(count, stack.method_7947()), getMaxItemCount(stack) - here.method_7947());
        if (n <= 0) return stack;
        if (here.method_7960()) {
            setStack(stack.method_7971(n));
        } else if (class_1661.canStack(here, stack)) {
            stack.method_7934(n);
            here.method_7939(here.method_7947() + n);
            setStack(here);
        }
        return stack;
    }
}
