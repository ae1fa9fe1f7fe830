// Stand-in for Minecraft 1.21.1's NbtIntArray (class_2495): plain working replacement, not the game.
package net.minecraft;

import java.util.Arrays;

public final class class_2495 implements class_2520 {
    private int[] value;

    /**
     * The array is cloned here, while the game's class keeps the array it is given.
     */
    public class_2495(int[] value) { this.value = value.clone(); }

    /** The values (a copy). */
    public int[] values() { return value.clone(); }

    public int size() { return value.length; }

    public int get(int i) { return value[i]; }

    @Override
    public byte getType() { return INT_ARRAY_TYPE; }

    @Override
    public class_2520 copy() { return new class_2495(value); }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("[I;");
        for (int i = 0; i < value.length; i++) {
            if (i > 0) b.append(',');
            b.append(value[i]).append("");
        }
        return b.append(']').toString();
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2495 a && Arrays.equals(a.value, value); }

    @Override
    public int hashCode() { return Arrays.hashCode(value); }
}
