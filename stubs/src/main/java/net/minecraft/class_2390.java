// Stand-in for Minecraft 1.21.1's DustParticleEffect (class_2390): plain working replacement, not the game.
package net.minecraft;

import org.joml.Vector3f;

/** A coloured dust particle. */
public class class_2390 implements class_2394 {
    private final Vector3f color;
    private final float scale;

    public class_2390(Vector3f color, float scale) {
        this.color = new Vector3f(color);
        this.scale = scale;
    }

    public Vector3f getColor() {
        return new Vector3f(color);
    }

    public float getScale() {
        return scale;
    }

    @Override
    public String particleId() {
        return "minecraft:dust";
    }

    @Override
    public String toString() {
        return "minecraft:dust " + color.x + " " + color.y + " " + color.z + " " + scale;
    }
}
