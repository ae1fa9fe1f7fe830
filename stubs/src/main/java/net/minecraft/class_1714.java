// Stand-in for Minecraft 1.21.1's CraftingScreenHandler (class_1714): plain working replacement, not the game.
package net.minecraft;

/** A crafting table's screen: 0 the result, 1-9 the 3x3 grid, then the player's 27 main and 9 hotbar slots. */
public class class_1714 extends class_1703 {
    private final class_1277 grid = new class_1277(9);

    public class_1714(int syncId, class_1661 playerInventory) {
        super(null, syncId);
        addSlot(new class_1734(new class_1277(1), 0, 124, 35));
        for (int i = 0; i < 9; i++) addSlot(new class_1735(grid, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        for (int i = 9; i < 36; i++) addSlot(new class_1735(playerInventory, i, 8 + i % 9 * 18, 66 + i / 9 * 18));
        for (int c = 0; c < 9; c++) addSlot(new class_1735(playerInventory, c, 8 + c * 18, 142));
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    /** Items left in the grid go back to the inventory. */
    @Override
    public void onClosed(class_1657 player) {
        super.onClosed(player);
        for (int i = 0; i < 9; i++) {
            class_1799 s = grid.removeStack(i);
            if (!s.method_7960() && !player.method_31548().method_7394(s) && !s.method_7960()) player.method_7328(s, false);
        }
    }
}
