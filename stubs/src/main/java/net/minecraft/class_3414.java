// Stand-in for Minecraft 1.21.1's SoundEvent (class_3414): plain working replacement, not the game.
package net.minecraft;

/** A sound, known by its id. Nothing is ever played. */
public class class_3414 {
    private final String id;

    public class_3414(String id) {
        this.id = id.contains(":") ? id : "minecraft:" + id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
