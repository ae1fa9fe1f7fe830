// Stand-in for Minecraft 1.21.1's PlayerScreenHandler (class_1723): plain working replacement, not the game.
package net.minecraft;

/**
 * The player's own inventory screen: 0 crafting result, 1-4 the 2x2 crafting grid, 5-8 armour
 * (head to feet), 9-35 main, 36-44 hotbar, 45 off hand.
 */
public class class_1723 extends class_1703 {
    public final class_1277 craftingInput = new class_1277(4);
    public final class_1277 craftingResult = new class_1277(1);
    private final class_1657 owner;

    public class_1723(class_1661 inventory, boolean onServer, class_1657 owner) {
        super(null, 0);
        this.owner = owner;
        addSlot(new class_1734(craftingResult, 0, 154, 28));
        for (int i = 0; i < 4; i++) addSlot(new class_1735(craftingInput, i, 98 + (i % 2) * 18, 18 + (i / 2) * 18));
        for (int i = 0; i < 4; i++) addSlot(new class_1735(inventory, 39 - i, 8, 8 + i * 18));
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) addSlot(new class_1735(inventory, c + (r + 1) * 9, 8 + c * 18, 84 + r * 18));
        }
        for (int c = 0; c < 9; c++) addSlot(new class_1735(inventory, c, 8 + c * 18, 142));
        addSlot(new class_1735(inventory, 40, 77, 62));
    }

    public class_1657 getOwner() { return owner; }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        if (index < 0 || index >= field_7761.size()) return class_1799.field_8037;
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.getStack();
        class_1799 moved = stack.method_7972();
        boolean ok;
        // Unlike the game, where a shift-click sends armour or an off-hand item from the main
        // slots or hotbar to its equipment slot, this stub only moves items between the main and
        // hotbar ranges.
        if (index <= 8) ok = insertItem(stack, 9, 45, false);
        else if (index < 36) ok = insertItem(stack, 36, 45, false);
        else if (index < 45) ok = insertItem(stack, 9, 36, false);
        else ok = insertItem(stack, 9, 45, false);
        if (!ok) return class_1799.field_8037;
        if (stack.method_7960()) slot.setStack(class_1799.field_8037);
        else slot.markDirty();
        return moved;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    /** Items left in the crafting grid go back to the inventory. */
    @Override
    public void onClosed(class_1657 player) {
        super.onClosed(player);
        craftingResult.method_5448();
        for (int i = 0; i < craftingInput.method_5439(); i++) {
            class_1799 s = craftingInput.removeStack(i);
            if (!s.method_7960() && !player.method_31548().method_7394(s) && !s.method_7960()) player.method_7328(s, false);
        }
    }
}
