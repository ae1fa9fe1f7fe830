// Stand-in for Minecraft 1.21.1's NbtCompound (class_2487): plain working replacement, not the game.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/** A map of named NBT values, kept in insertion order. */
public class class_2487 implements class_2520 {
    /** CODEC: a compound through any DynamicOps (converted via NbtOps). */
    public static final Codec<class_2487> field_25128 = new Codec<>() {
        @Override
        public <T> T encode(class_2487 value, DynamicOps<T> ops) {
            return class_2509.field_11560.convertTo(ops, value.copy());
        }

        @Override
        public <T> class_2487 decode(T value, DynamicOps<T> ops) {
            class_2520 nbt = ops.convertTo(class_2509.field_11560, value);
            if (nbt instanceof class_2487 c) return c.copy();
            throw new IllegalArgumentException("Not a compound: " + nbt);
        }
    };

    private static final Pattern SIMPLE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");

    /**
     * Insertion order is kept, so keys print and iterate in the order they were put; the game's
     * compound uses a hash map, whose key order does not follow insertion.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() {}

    @Override
    public byte getType() { return COMPOUND_TYPE; }

    @Override
    public class_2487 copy() {
        class_2487 c = new class_2487();
        for (Map.Entry<String, class_2520> e : entries.entrySet()) c.entries.put(e.getKey(), e.getValue().copy());
        return c;
    }

    // ---- keys ----

    /** getKeys */
    public Set<String> method_10541() { return Collections.unmodifiableSet(entries.keySet()); }

    public int size() { return entries.size(); }

    public boolean isEmpty() { return entries.isEmpty(); }

    /** contains(key) */
    public boolean method_10545(String key) { return entries.containsKey(key); }

    /** contains(key, type); type 99 matches any number. */
    public boolean method_10573(String key, int type) {
        int t = getTypeOf(key);
        if (t == type) return true;
        if (type != NUMBER_TYPE) return false;
        return t >= BYTE_TYPE && t <= DOUBLE_TYPE;
    }

    /** The type id of a key's value, 0 if absent. */
    public byte getTypeOf(String key) {
        class_2520 e = entries.get(key);
        return e == null ? END_TYPE : e.getType();
    }

    public class_2520 get(String key) { return entries.get(key); }

    /** remove */
    public void method_10551(String key) { entries.remove(key); }

    /** Copies every entry of another compound in, merging compounds. */
    public class_2487 copyFrom(class_2487 other) {
        for (Map.Entry<String, class_2520> e : other.entries.entrySet()) {
            class_2520 v = e.getValue();
            if (v instanceof class_2487 oc && entries.get(e.getKey()) instanceof class_2487 mine) {
                mine.copyFrom(oc);
            } else {
                entries.put(e.getKey(), v.copy());
            }
        }
        return this;
    }

    // ---- put ----

    /** put: returns the previous value. */
    public class_2520 method_10566(String key, class_2520 value) {
        if (value == null) throw new NullPointerException("Invalid null NBT value with key " + key);
        return entries.put(key, value);
    }

    public void putByte(String key, byte value) { entries.put(key, class_2481.of(value)); }

    public void putShort(String key, short value) { entries.put(key, class_2516.of(value)); }

    /** putInt */
    public void method_10569(String key, int value) { entries.put(key, class_2497.of(value)); }

    /** putLong */
    public void method_10544(String key, long value) { entries.put(key, class_2503.of(value)); }

    /** putFloat */
    public void method_10548(String key, float value) { entries.put(key, class_2494.of(value)); }

    /** putDouble */
    public void method_10549(String key, double value) { entries.put(key, class_2489.of(value)); }

    /** putString */
    public void method_10582(String key, String value) { entries.put(key, class_2519.of(value)); }

    /** putBoolean */
    public void method_10556(String key, boolean value) { entries.put(key, class_2481.of(value)); }

    public void putIntArray(String key, int[] value) { entries.put(key, new class_2495(value)); }

    public void putLongArray(String key, long[] value) { entries.put(key, new class_2501(value)); }

    public void putByteArray(String key, byte[] value) { entries.put(key, new class_2479(value)); }

    public void putUuid(String key, UUID uuid) {
        long hi = uuid.getMostSignificantBits(), lo = uuid.getLeastSignificantBits();
        putIntArray(key, new int[] {(int) (hi >> 32), (int) hi, (int) (lo >> 32), (int) lo});
    }

    // ---- get (defaults when absent or of another type) ----

    private class_2514 number(String key) {
        return entries.get(key) instanceof class_2514 n ? n : null;
    }

    public byte getByte(String key) { class_2514 n = number(key); return n == null ? 0 : n.byteValue(); }

    public short getShort(String key) { class_2514 n = number(key); return n == null ? 0 : n.shortValue(); }

    /** getInt */
    public int method_10550(String key) { class_2514 n = number(key); return n == null ? 0 : n.intValue(); }

    /** getLong */
    public long method_10537(String key) { class_2514 n = number(key); return n == null ? 0L : n.longValue(); }

    /** getFloat */
    public float method_10583(String key) { class_2514 n = number(key); return n == null ? 0F : n.floatValue(); }

    /** getDouble */
    public double method_10574(String key) { class_2514 n = number(key); return n == null ? 0D : n.doubleValue(); }

    /** getBoolean */
    public boolean method_10577(String key) { return getByte(key) != 0; }

    /** getString: "" when absent or not a string. */
    public String method_10558(String key) {
        return entries.get(key) instanceof class_2519 s ? s.value() : "";
    }

    /** getCompound: a new empty compound when absent (not attached). */
    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** getList: the list when its elements are of the given type (or it is empty), else a new empty list. */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.getHeldType() == type)) return l;
        return new class_2499();
    }

    public int[] getIntArray(String key) {
        return entries.get(key) instanceof class_2495 a ? a.values() : new int[0];
    }

    public long[] getLongArray(String key) {
        return entries.get(key) instanceof class_2501 a ? a.values() : new long[0];
    }

    /**
     * Both putByteArray and this getter copy the array, so changing it afterwards leaves the
     * compound as it is; in the game the compound and the caller share one array.
     */
    public byte[] getByteArray(String key) {
        return entries.get(key) instanceof class_2479 a ? a.values() : new byte[0];
    }

    public boolean containsUuid(String key) {
        return entries.get(key) instanceof class_2495 a && a.size() == 4;
    }

    public UUID getUuid(String key) {
        int[] a = getIntArray(key);
        if (a.length != 4) throw new IllegalArgumentException("Not a UUID: " + key);
        return new UUID(((long) a[0] << 32) | (a[1] & 0xFFFFFFFFL), ((long) a[2] << 32) | (a[3] & 0xFFFFFFFFL));
    }

    // ---- SNBT ----

    public static String quoteKey(String key) {
        return SIMPLE_KEY.matcher(key).matches() ? key : class_2519.quote(key);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            if (!first) b.append(',');
            first = false;
            b.append(quoteKey(e.getKey())).append(':').append(e.getValue());
        }
        return b.append('}').toString();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof class_2487 c && c.entries.equals(entries));
    }

    @Override
    public int hashCode() { return entries.hashCode(); }
}
