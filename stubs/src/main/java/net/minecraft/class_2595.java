// Stand-in for Minecraft 1.21.1's ChestBlockEntity (class_2595): plain working replacement, not the game.
package net.minecraft;

/** A chest's (or barrel's) 27 slots, kept in NBT under "Items". */
public class class_2595 extends class_2586 implements class_1263 {
    private final class_1799[] stacks = new class_1799[27];

    public class_2595(class_2338 pos, class_2680 state) {
        super("minecraft:chest", pos, state);
        java.util.Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return stacks.length;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < stacks.length ? stacks[slot] : class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // An out-of-range slot is ignored here, and reading one gives the empty stack; Minecraft's
        // chest throws an index exception in both cases.
        if (slot < 0 || slot >= stacks.length) return;
        stacks[slot] = stack == null ? class_1799.field_8037 : stack;
        method_5431();
    }

    @Override
    protected void writeData(class_2487 nbt, class_7225.class_7874 lookup) {
        class_2499 list = new class_2499();
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i].method_7960()) continue;
            if (stacks[i].method_57358(lookup) instanceof class_2487 item) {
                item.putByte("Slot", (byte) i);
                list.add(item);
            }
        }
        nbt.method_10566("Items", list);
    }

    @Override
    protected void readData(class_2487 nbt, class_7225.class_7874 lookup) {
        java.util.Arrays.fill(stacks, class_1799.field_8037);
        class_2499 list = nbt.method_10554("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 item = list.method_10602(i);
            int slot = item.getByte("Slot") & 255;
            if (slot < stacks.length) stacks[slot] = class_1799.method_57359(lookup, item);
        }
    }
}
