// Stand-in for Minecraft 1.21.1's screen handler factory: plain working replacement, not the game.
package net.minecraft;

/** Makes the screen handler of a screen that a player opens. */
@FunctionalInterface
public interface ScreenHandlerFactory {
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
