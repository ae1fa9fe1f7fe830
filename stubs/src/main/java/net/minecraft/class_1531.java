// Stand-in for Minecraft 1.21.1's ArmorStandEntity (class_1531): plain working replacement, not the game.
package net.minecraft;

/** A stand that holds equipment; it has no AI. */
public class class_1531 extends class_1309 {
    public class_1531(class_1299<? extends class_1531> type, class_1937 world) {
        super(type, world);
    }
}
