// Stand-in for Minecraft 1.21.1's GameVersion (class_6489): plain working replacement, not the game.
package net.minecraft;

/** Facts about the running game version. */
public interface class_6489 {
    /** getSaveVersion */
    class_6595 method_37912();

    /** The version's name, e.g. "1.21.1". */
    String name();
}
