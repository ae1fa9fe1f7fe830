// Stand-in for Minecraft 1.21.1's ThrownEntity (class_1682): plain working replacement, not the game.
package net.minecraft;

/** A thrown item (snowball, egg, pearl): flies straight and is gone when it hits something. */
public abstract class class_1682 extends class_1676 {
    protected class_1682(class_1299<? extends class_1682> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void tick() {
        super.tick();
        if (!method_31481()) moveAndCollide();
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        method_31472();
    }
}
