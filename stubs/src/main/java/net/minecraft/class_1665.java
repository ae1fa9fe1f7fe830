// Stand-in for Minecraft 1.21.1's PersistentProjectileEntity (class_1665): plain working replacement, not the game.
package net.minecraft;

/** An arrow: flies straight, hurts the first living entity it meets, sticks in the first block. */
public class class_1665 extends class_1676 {
    private boolean inGround;
    private double damage = 2.0;

    public class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    /** An arrow shot by {@code owner} from its eyes. */
    public class_1665(class_1937 world, class_1309 owner) {
        this(class_1299.ARROW, world);
        setOwner(owner);
        if (owner != null) method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
    }

    public void setDamage(double damage) { this.damage = damage; }

    public double getDamage() { return damage; }

    public boolean isInGround() { return inGround; }

    @Override
    public void tick() {
        super.tick();
        if (method_31481() || inGround) return;
        moveAndCollide();
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        if (hitResult instanceof class_3966 eh) {
            float amount = (float) Math.ceil(Math.max(0.0, getVelocity().length() * damage));
            if (eh.getEntity() instanceof class_1309 living) living.damage(class_1282.arrow(this, method_24921()), amount);
            method_31472();
        } else if (hitResult instanceof class_3965) {
            inGround = true;
            method_18799(class_243.field_1353);
        }
    }
}
