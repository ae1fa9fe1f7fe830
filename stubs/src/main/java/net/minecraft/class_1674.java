// Stand-in for Minecraft 1.21.1's FireballEntity (class_1674): plain working replacement, not the game.
package net.minecraft;

/** A fireball: explodes where it hits, with its explosion power and fire. */
public class class_1674 extends class_1668 {
    private int explosionPower = 1;

    public class_1674(class_1299<? extends class_1674> type, class_1937 world) {
        super(type, world);
    }

    /** A fireball shot by {@code owner}, flying by {@code velocity} per tick. */
    public class_1674(class_1937 world, class_1309 owner, class_243 velocity, int explosionPower) {
        this(class_1299.FIREBALL, world);
        setOwner(owner);
        if (owner != null) {
            method_5808(owner.method_23317(), owner.method_23320(), owner.method_23321(),
                    owner.method_36454(), owner.method_36455());
        }
        method_18799(velocity);
        this.explosionPower = explosionPower;
    }

    public int getExplosionPower() { return explosionPower; }

    /** onCollision: explodes here (fire on) and is gone. */
    @Override
    protected void method_7488(class_239 hitResult) {
        if (!this.method_37908().field_9236) {
            this.method_37908().method_8537(this, this.method_23317(), this.method_23318(), this.method_23321(),
                    (float) this.explosionPower, true, class_1937.class_7867.MOB);
            this.method_31472();
        }
    }

    @Override
    protected void writeCustomDataToNbt(class_2487 nbt) {
        super.writeCustomDataToNbt(nbt);
        nbt.method_10569("ExplosionPower", explosionPower);
    }

    @Override
    protected void readCustomDataFromNbt(class_2487 nbt) {
        super.readCustomDataFromNbt(nbt);
        if (nbt.method_10545("ExplosionPower")) explosionPower = nbt.method_10550("ExplosionPower");
    }
}
