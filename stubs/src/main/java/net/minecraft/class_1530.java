// Stand-in for Minecraft 1.21.1's AbstractDecorationEntity (class_1530): plain working replacement, not the game.
package net.minecraft;

/** Something hung on a block face (item frames, paintings). */
public abstract class class_1530 extends class_1297 {
    protected class_1530(class_1299<? extends class_1530> type, class_1937 world) {
        super(type, world);
    }
}
