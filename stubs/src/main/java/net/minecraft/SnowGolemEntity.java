// Stand-in for Minecraft 1.21.1's snow golem: plain working replacement, not the game.
package net.minecraft;

/** A plain MISC mob, usable as a shopkeeper. */
public class SnowGolemEntity extends class_1308 {
    public SnowGolemEntity(class_1299<? extends SnowGolemEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected double defaultMaxHealth() { return 4.0; }
}
