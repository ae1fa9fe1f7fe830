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

    /** interact: an empty frame takes one of the held item. */
    @Override
    public class_1269 interact(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!held.method_7960() || stack.method_7960()) return class_1269.field_5811;
        setHeldItemStack(stack.method_46651(1));
        if (!player.method_31549().field_7477) stack.method_7934(1);
        return class_1269.field_5812;
    }

    @Override
    public String describe() {
        return super.describe() + " item=" + class_1661.describeStack(held);
    }
}
