// Stand-in for Minecraft 1.21.1's ExplosiveProjectileEntity (class_1668): plain working replacement, not the game.
package net.minecraft;

/** A projectile that flies straight, without gravity, until it hits something. */
public abstract class class_1668 extends class_1676 {
    protected class_1668(class_1299<? extends class_1668> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void tick() {
        super.tick();
        if (method_31481()) return;
        moveAndCollide();
        // a projectile that never hits anything is gone after a minute
        if (!method_31481() && age > 1200) method_31472();
    }
}
