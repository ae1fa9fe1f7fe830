// Stand-in for Minecraft 1.21.1's CraftingResultSlot (class_1734): plain working replacement, not the game.
package net.minecraft;

/** The output slot of a crafting grid: items can be taken out but not put in. */
public class class_1734 extends class_1735 {
    public class_1734(class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean canInsert(class_1799 stack) { return false; }
}
