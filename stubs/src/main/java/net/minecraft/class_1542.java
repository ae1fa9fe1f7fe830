// Stand-in for Minecraft 1.21.1's ItemEntity (class_1542): plain working replacement, not the game.
package net.minecraft;

/** A stack lying in the world until a player comes within 1.5 blocks and picks it up. */
public class class_1542 extends class_1297 {
    public static final double PICKUP_RANGE = 1.5;

    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay;
    private java.util.UUID thrower;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.ITEM, world);
        method_5814(x, y, z);
        this.stack = stack == null ? class_1799.field_8037 : stack;
    }

    /** getStack */
    public class_1799 method_6983() { return stack; }

    public void setStack(class_1799 stack) { this.stack = stack == null ? class_1799.field_8037 : stack; }

    public void setPickupDelay(int ticks) { this.pickupDelay = ticks; }

    public int getPickupDelay() { return pickupDelay; }

    public void setThrower(java.util.UUID thrower) { this.thrower = thrower; }

    public java.util.UUID getThrower() { return thrower; }

    /**
     * Unlike the game, no age is kept, so items never despawn and nearby stacks never merge.
     */
    @Override
    public void tick() {
        super.tick();
        if (method_31481()) return;
        if (stack.method_7960()) {
            method_31472();
            return;
        }
        if (pickupDelay > 0) {
            pickupDelay--;
            return;
        }
        if (world == null) return;
        for (Object o : world.method_18456()) {
            if (!(o instanceof class_3222 player)) continue;
            if (!player.method_5805() || player.field_13974.method_14257() == class_1934.field_9219) continue;
            // The game picks up on box contact, with the player's box widened one block sideways,
            // not by distance.
            if (player.squaredDistanceTo(method_23317(), method_23318(), method_23321()) > PICKUP_RANGE * PICKUP_RANGE) continue;
            player.method_31548().method_7394(stack);
            if (stack.method_7960()) {
                method_31472();
                return;
            }
        }
    }

    /**
     * The game also saves the thrower under Thrower; this stub does not.
     */
    @Override
    protected void writeCustomDataToNbt(class_2487 nbt) {
        super.writeCustomDataToNbt(nbt);
        if (!stack.method_7960()) nbt.method_10566("Item", stack.method_57358(method_56673()));
        nbt.method_10569("PickupDelay", pickupDelay);
    }

    @Override
    protected void readCustomDataFromNbt(class_2487 nbt) {
        super.readCustomDataFromNbt(nbt);
        if (nbt.method_10545("Item")) stack = class_1799.method_57359(method_56673(), nbt.method_10562("Item"));
        if (nbt.method_10545("PickupDelay")) pickupDelay = nbt.method_10550("PickupDelay");
    }

    @Override
    public String describe() {
        return super.describe() + " item=" + class_1661.describeStack(stack);
    }
}
