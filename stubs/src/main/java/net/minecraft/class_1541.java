// Stand-in for Minecraft 1.21.1's TntEntity (class_1541): plain working replacement, not the game.
package net.minecraft;

/** Lit TNT: its fuse burns down one per tick, then it explodes with power 4 and is gone. */
public class class_1541 extends class_1297 {
    private int fuse = 80;
    private class_1309 owner;

    public class_1541(class_1299<? extends class_1541> type, class_1937 world) {
        super(type, world);
    }

    public class_1541(class_1937 world, double x, double y, double z, class_1309 igniter) {
        this(class_1299.TNT, world);
        method_5814(x, y, z);
        this.owner = igniter;
    }

    /** setFuse */
    public void method_6967(int fuse) { this.fuse = fuse; }

    public int getFuse() { return fuse; }

    /** The entity that lit it, or null. */
    public class_1309 getOwner() { return owner; }

    @Override
    public void tick() {
        super.tick();
        if (method_31481()) return;
        fuse--;
        if (fuse <= 0) {
            method_31472();
            if (world != null && !world.field_9236) explode();
        }
    }

    protected void explode() {
        world.method_8537(this, method_23317(), method_23318() + getHeight() / 16.0, method_23321(), 4.0F, false,
                class_1937.class_7867.TNT);
    }

    @Override
    protected void writeCustomDataToNbt(class_2487 nbt) {
        super.writeCustomDataToNbt(nbt);
        nbt.method_10569("fuse", fuse);
    }

    @Override
    protected void readCustomDataFromNbt(class_2487 nbt) {
        super.readCustomDataFromNbt(nbt);
        if (nbt.method_10545("fuse")) fuse = nbt.method_10550("fuse");
    }

    @Override
    public String describe() {
        return super.describe() + " fuse=" + fuse;
    }
}
