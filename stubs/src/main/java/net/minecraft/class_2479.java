// Stand-in for Minecraft 1.21.1's NbtByteArray (class_2479): plain working replacement, not the game.
package net.minecraft;

import java.util.Arrays;

public final class class_2479 implements class_2520 {
    private byte[] value;

    /**
     * The array is cloned here and in values(), unlike the game's NbtByteArray, which keeps and
     * hands back the caller's own array.
     */
    public class_2479(byte[] value) { this.value = value.clone(); }

    /** The values (a copy). */
    public byte[] values() { return value.clone(); }

    public int size() { return value.length; }

    public byte get(int i) { return value[i]; }

    @Override
    public byte getType() { return BYTE_ARRAY_TYPE; }

    @Override
    public class_2520 copy() { return new class_2479(value); }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("[B;");
        for (int i = 0; i < value.length; i++) {
            if (i > 0) b.append(',');
            b.append(value[i]).append("b");
        }
        return b.append(']').toString();
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2479 a && Arrays.equals(a.value, value); }

    @Override
    public int hashCode() { return Arrays.hashCode(value); }
}
