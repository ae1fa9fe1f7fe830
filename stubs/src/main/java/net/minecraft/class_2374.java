// Stand-in for Minecraft 1.21.1's Position (class_2374): plain working replacement, not the game.
package net.minecraft;

/** A point in space with double coordinates. */
public interface class_2374 {
    double x();

    double y();

    double z();
}
