// Stand-in for Minecraft 1.21.1's NbtOps (class_2509): plain working replacement, not the game.
package net.minecraft;

import com.mojang.serialization.DynamicOps;

/** DynamicOps over NBT values. */
public final class class_2509 implements DynamicOps<class_2520> {
    /** INSTANCE */
    public static final class_2509 field_11560 = new class_2509();

    private class_2509() {}

    /** An empty value (an empty compound here; NBT's END tag is not modelled). */
    @Override
    public class_2520 empty() { return new class_2487(); }

    @Override
    public class_2520 createString(String value) { return class_2519.of(value); }

    @Override
    public class_2520 createInt(int value) { return class_2497.of(value); }

    @SuppressWarnings("unchecked")
    @Override
    public <U> U convertTo(DynamicOps<U> outOps, class_2520 input) {
        if (outOps == this) return (U) (input == null ? null : input.copy());
        throw new UnsupportedOperationException("NbtOps can only convert to NBT, not to " + outOps);
    }

    @Override
    public String toString() { return "NBT"; }
}
