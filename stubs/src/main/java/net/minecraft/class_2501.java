// Stand-in for Minecraft 1.21.1's NbtLongArray (class_2501): plain working replacement, not the game.
package net.minecraft;

import java.util.Arrays;

public final class class_2501 implements class_2520 {
    private long[] value;

    /**
     * The array is cloned here, whereas the game's class stores the given array itself.
     */
    public class_2501(long[] value) { this.value = value.clone(); }

    /** The values (a copy). */
    public long[] values() { return value.clone(); }

    public int size() { return value.length; }

    public long get(int i) { return value[i]; }

    @Override
    public byte getType() { return LONG_ARRAY_TYPE; }

    @Override
    public class_2520 copy() { return new class_2501(value); }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("[L;");
        for (int i = 0; i < value.length; i++) {
            if (i > 0) b.append(',');
            b.append(value[i]).append("L");
        }
        return b.append(']').toString();
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2501 a && Arrays.equals(a.value, value); }

    @Override
    public int hashCode() { return Arrays.hashCode(value); }
}
