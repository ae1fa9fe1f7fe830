// Stand-in for Minecraft 1.21.1's NamedScreenHandlerFactory (class_3908): plain working replacement, not the game.
package net.minecraft;

/** A screen handler factory with a title. */
public interface class_3908 extends ScreenHandlerFactory {
    class_2561 getDisplayName();
}
