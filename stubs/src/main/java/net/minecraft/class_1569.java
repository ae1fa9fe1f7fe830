// Stand-in for Minecraft 1.21.1's Monster (class_1569): plain working replacement, not the game.
package net.minecraft;

/** Marks hostile mobs. */
public interface class_1569 {
}
