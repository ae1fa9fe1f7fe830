package com.zenviza.bedwars.util;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2520;

public final class NbtCompat {

    private NbtCompat() {}

    // Writes a block position in the vanilla format.
    public static class_2520 writePos(class_2338 pos) {
        return class_2512.method_10692(pos);
    }

    // Reads a position stored either as an {X, Y, Z} compound or in the vanilla format.
    public static class_2338 readPos(class_2487 parent, String key) {
        // The compound form (tag type 10) is checked first. Anything else goes to the vanilla
        // reader, which covers what writePos writes.
        if (parent.method_10573(key, 10)) {
            class_2487 tag = parent.method_10562(key);
            return new class_2338(tag.method_10550("X"), tag.method_10550("Y"), tag.method_10550("Z"));
        }
        // Null when the key is missing or cannot be read.
        return class_2512.method_10691(parent, key).orElse(null);
    }
}
