// Stand-in for Minecraft 1.21.1's GenericContainerScreenHandler (class_1707): plain working replacement, not the game.
package net.minecraft;

/**
 * A chest-like grid: rows x 9 slots of the container (slots 0 .. rows*9-1), then the player's
 * 27 main slots and 9 hotbar slots.
 */
public class class_1707 extends class_1703 {
    private final class_1263 inventory;
    private final int rows;

    /**
     * Unlike the game, which checks that the inventory has at least rows * 9 slots and calls its
     * onOpen for the player, this stub does neither.
     */
    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(type, syncId);
        this.inventory = inventory;
        this.rows = rows;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < 9; c++) addSlot(new class_1735(inventory, c + r * 9, 8 + c * 18, 18 + r * 18));
        }
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) addSlot(new class_1735(playerInventory, c + r * 9 + 9, 8 + c * 18, 103 + r * 18));
        }
        for (int c = 0; c < 9; c++) addSlot(new class_1735(playerInventory, c, 8 + c * 18, 161));
    }

    /** createGeneric9x3 */
    public static class_1707 method_19245(int syncId, class_1661 playerInventory, class_1263 inventory) {
        return new class_1707(class_3917.field_17326, syncId, playerInventory, inventory, 3);
    }

    public static class_1707 createGeneric9x6(int syncId, class_1661 playerInventory, class_1263 inventory) {
        return new class_1707(class_3917.field_17327, syncId, playerInventory, inventory, 6);
    }

    public class_1263 getInventory() { return inventory; }

    public int getRows() { return rows; }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        if (index < 0 || index >= field_7761.size()) return class_1799.field_8037;
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.getStack();
        class_1799 moved = stack.method_7972();
        int containerEnd = rows * 9;
        if (index < containerEnd) {
            if (!insertItem(stack, containerEnd, field_7761.size(), true)) return class_1799.field_8037;
        } else if (!insertItem(stack, 0, containerEnd, false)) {
            return class_1799.field_8037;
        }
        if (stack.method_7960()) slot.setStack(class_1799.field_8037);
        else slot.markDirty();
        return moved;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.canPlayerUse(player);
    }

    @Override
    public void onClosed(class_1657 player) {
        super.onClosed(player);
        inventory.onClose(player);
    }
}
