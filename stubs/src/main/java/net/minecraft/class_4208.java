// Stand-in for Minecraft 1.21.1's GlobalPos (class_4208): plain working replacement, not the game.
package net.minecraft;

/** A block position in a given dimension. */
public record class_4208(class_5321<class_1937> dimension, class_2338 pos) {
    /** create */
    public static class_4208 method_19443(class_5321<class_1937> dimension, class_2338 pos) {
        return new class_4208(dimension, pos);
    }
}
