// Stand-in for Minecraft 1.21.1's item frame: plain working replacement, not the game.
package net.minecraft;

/** A frame holding one item. */
public class ItemFrameEntity extends class_1530 {
    private class_1799 held = class_1799.field_8037;

    public ItemFrameEntity(class_1299<? extends ItemFrameEntity> type, class_1937 world) {
        super(type, world);
    }

    public class_1799 getHeldItemStack() { return held; }

    public void setHeldItemStack(class_1799 stack) { this.held = stack == null ? class_1799.field_8037 : stack; }
}
