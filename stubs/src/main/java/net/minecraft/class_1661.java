// Stand-in for Minecraft 1.21.1's PlayerInventory (class_1661): plain working replacement, not the game.
package net.minecraft;

import java.util.List;

/**
 * A player's items: 36 main slots (0-8 the hotbar), 4 armour slots (feet, legs, chest, head) and
 * the off hand. As one inventory: 0-35 main, 36-39 armour, 40 off hand.
 */
public class class_1661 implements class_1263 {
    public static final int MAIN_SIZE = 36;
    public static final int HOTBAR_SIZE = 9;
    public static final int OFF_HAND_SLOT = 40;

    /** main */
    public final class_2371<class_1799> field_7547 = class_2371.ofSize(MAIN_SIZE, class_1799.field_8037);
    /** armor: feet, legs, chest, head */
    public final class_2371<class_1799> armor = class_2371.ofSize(4, class_1799.field_8037);
    /** offHand */
    public final class_2371<class_1799> field_7544 = class_2371.ofSize(1, class_1799.field_8037);
    private final List<class_2371<class_1799>> combined = List.of(field_7547, armor, field_7544);

    public final class_1657 player;
    public int selectedSlot;

    public class_1661(class_1657 player) {
        this.player = player;
    }

    // ---- Inventory ----

    @Override
    public int method_5439() { return field_7547.size() + armor.size() + field_7544.size(); }

    @Override
    public class_1799 method_5438(int slot) {
        for (class_2371<class_1799> list : combined) {
            if (slot >= 0 && slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        for (class_2371<class_1799> list : combined) {
            if (slot >= 0 && slot < list.size()) {
                list.set(slot, stack == null ? class_1799.field_8037 : stack);
                return;
            }
            slot -= list.size();
        }
    }

    @Override
    public void method_5448() {
        for (class_2371<class_1799> list : combined) list.clear();
    }

    @Override
    public boolean method_5442() {
        for (class_2371<class_1799> list : combined) {
            for (class_1799 s : list) if (!s.method_7960()) return false;
        }
        return true;
    }

    // ---- hands ----

    public class_1799 getMainHandStack() {
        return selectedSlot >= 0 && selectedSlot < HOTBAR_SIZE ? field_7547.get(selectedSlot) : class_1799.field_8037;
    }

    public void setSelectedSlot(int slot) {
        if (slot >= 0 && slot < HOTBAR_SIZE) selectedSlot = slot;
    }

    // ---- adding and removing ----

    /** Same item and same components, so the two may share one stack. */
    public static boolean canStack(class_1799 a, class_1799 b) {
        if (a.method_7960() || b.method_7960()) return false;
        return class_1799.areItemsAndComponentsEqual(a, b);
    }

    /**
     * insertStack: adds as much of the stack as fits into the main slots, first onto matching
     * stacks (the held one first), then into empty slots. The given stack shrinks by what was
     * taken; true if all of it was taken.
     */
    public boolean method_7394(class_1799 stack) {
        if (stack == null || stack.method_7960()) return false;
        int before = stack.method_7947();
        mergeInto(selectedSlot, stack);
        for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) mergeInto(i, stack);
        mergeInto(MAIN_SIZE + armor.size(), stack); // off hand
        for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                int n = Math.min(stack.method_7947(), stack.method_7914());
                field_7547.set(i, stack.method_7971(n));
            }
        }
        if (stack.method_7947() != before) method_5431();
        return stack.method_7960();
    }

    private void mergeInto(int slot, class_1799 stack) {
        if (stack.method_7960()) return;
        class_1799 s = method_5438(slot);
        if (!canStack(s, stack)) return;
        int move = Math.min(stack.method_7947(), s.method_7914() - s.method_7947());
        if (move <= 0) return;
        s.method_7939(s.method_7947() + move);
        stack.method_7934(move);
    }

    /** The first main slot holding nothing, or -1. */
    public int getEmptySlot() {
        for (int i = 0; i < MAIN_SIZE; i++) if (field_7547.get(i).method_7960()) return i;
        return -1;
    }

    /** dropAll: every stack is dropped around the player and the slots emptied. */
    public void method_7388() {
        for (class_2371<class_1799> list : combined) {
            for (int i = 0; i < list.size(); i++) {
                class_1799 s = list.get(i);
                if (!s.method_7960()) {
                    list.set(i, class_1799.field_8037);
                    player.method_7329(s, true, false);
                }
            }
        }
    }

    // ---- NBT ----

    private static class_7225.class_7874 lookup() {
        net.minecraft.server.MinecraftServer server = net.minecraft.server.MinecraftServer.current();
        return server == null ? null : server.method_30611();
    }

    /** writeNbt: one compound per non-empty slot, with its slot number under "Slot". */
    public class_2499 method_7384(class_2499 list) {
        for (int i = 0; i < method_5439(); i++) {
            class_1799 s = method_5438(i);
            if (s.method_7960()) continue;
            class_2487 c = (class_2487) s.method_57358(lookup());
            c.method_10569("Slot", toNbtSlot(i));
            list.add(c);
        }
        return list;
    }

    /** readNbt: empties the inventory, then puts every saved stack back in its slot. */
    public void method_7397(class_2499 list) {
        method_5448();
        for (int i = 0; i < list.size(); i++) {
            class_2487 c = list.method_10602(i);
            int slot = fromNbtSlot(c.method_10550("Slot"));
            class_1799 s = class_1799.method_57359(lookup(), c);
            if (slot >= 0 && !s.method_7960()) method_5447(slot, s);
        }
    }

    /** Saved slot numbers: main 0-35, armour 100-103, off hand 150. */
    private static int toNbtSlot(int slot) {
        if (slot < MAIN_SIZE) return slot;
        if (slot < OFF_HAND_SLOT) return 100 + slot - MAIN_SIZE;
        return 150;
    }

    private static int fromNbtSlot(int nbtSlot) {
        if (nbtSlot >= 0 && nbtSlot < MAIN_SIZE) return nbtSlot;
        if (nbtSlot >= 100 && nbtSlot < 104) return MAIN_SIZE + nbtSlot - 100;
        if (nbtSlot == 150) return OFF_HAND_SLOT;
        return -1;
    }

    // ---- console ----

    /** A stack as {@code minecraft:id x count}, with its custom name in brackets if it has one. */
    public static String describeStack(class_1799 s) {
        if (s == null || s.method_7960()) return "empty";
        class_2960 id = class_7923.field_41178.method_10221(s.method_7909());
        String out = (id == null ? "?" : id.toString()) + "x" + s.method_7947();
        Object name = s.method_57824(class_9334.field_49631);
        if (name instanceof class_2561 t) out += "[" + t.getString() + "]";
        class_9291 l = s.method_57824(class_9334.field_49614); // where a compass points
        if (l != null && l.target().isPresent()) out += "->" + l.target().get().pos().method_23854();
        return out;
    }

    /** Every non-empty slot as {@code slot=item}, in slot order. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < method_5439(); i++) {
            class_1799 s = method_5438(i);
            if (s.method_7960()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(i).append('=').append(describeStack(s));
        }
        return sb.toString();
    }
}
