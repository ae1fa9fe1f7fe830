// Stand-in for Minecraft 1.21.1's ParticleEffect (class_2394): plain working replacement, not the game.
package net.minecraft;

/** A particle to show. Nothing is ever drawn. */
public interface class_2394 {
    /** The particle type id, e.g. minecraft:portal. */
    String particleId();
}
