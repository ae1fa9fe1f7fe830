// Stand-in for Minecraft 1.21.1's BlockState (class_2680): plain working replacement, not the game.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * An immutable block plus property values. States are canonical: each block hands out one
 * instance per combination of values, so states may be compared with ==.
 */
public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> entries;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
        this.block = block;
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> v = entries.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) v;
    }

    /** contains */
    public boolean method_28498(class_2769<?> property) {
        return entries.containsKey(property);
    }

    public <T extends Comparable<T>> Optional<T> getOrEmpty(class_2769<T> property) {
        return method_28498(property) ? Optional.of(method_11654(property)) : Optional.empty();
    }

    /** This state with one property changed. */
    public <T extends Comparable<T>, V extends T> class_2680 with(class_2769<T> property, V value) {
        if (!entries.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.getValues().contains(value)) throw new IllegalArgumentException("Value " + value + " is not allowed for " + property);
        if (entries.get(property).equals(value)) return this;
        Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(entries);
        m.put(property, value);
        return block.stateFor(m);
    }

    /** The value map, in the block's property order. */
    public Map<class_2769<?>, Comparable<?>> getEntries() {
        return entries;
    }

    /** isIn (tags) */
    public boolean method_26164(class_6862<class_2248> tag) {
        return tag != null && tag.contains(block);
    }

    /** isAir */
    public boolean method_26215() {
        return block.isAir();
    }

    /** isOf */
    public boolean method_27852(class_2248 b) {
        return block == b;
    }

    /** getBlock */
    public class_2248 method_26204() {
        return block;
    }

    /** getFluidState */
    public class_3610 method_26227() {
        return block.getFluid();
    }

    /** Whether placing a block here may replace this state (air, fluids, fire, plants). */
    public boolean isReplaceable() {
        return block.isReplaceable();
    }

    /** "minecraft:red_bed[facing=north,part=foot]" */
    @Override
    public String toString() {
        // Minecraft prints the block as Block{minecraft:red_bed} before the brackets; this stub
        // prints only the bare id.
        StringBuilder sb = new StringBuilder(block.idString());
        if (!entries.isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Map.Entry<class_2769<?>, Comparable<?>> e : entries.entrySet()) {
                if (!first) sb.append(',');
                first = false;
                sb.append(e.getKey().getName()).append('=').append(e.getKey().nameOf(e.getValue()));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Reads "red_bed", "minecraft:red_bed" or "minecraft:red_bed[facing=east,part=head]";
     * unknown blocks, properties or values give null.
     */
    public static class_2680 parse(String text) {
        String s = text.trim();
        String props = null;
        int b = s.indexOf('[');
        if (b >= 0) {
            if (!s.endsWith("]")) return null;
            props = s.substring(b + 1, s.length() - 1);
            s = s.substring(0, b);
        }
        class_2248 block = class_2246.byId(s);
        if (block == null) return null;
        class_2680 state = block.method_9564();
        if (props != null && !props.isBlank()) {
            for (String kv : props.split(",")) {
                String[] p = kv.split("=", 2);
                if (p.length != 2) return null;
                class_2769<?> prop = block.getProperty(p[0].trim());
                if (prop == null) return null;
                state = withParsed(state, prop, p[1].trim());
                if (state == null) return null;
            }
        }
        return state;
    }

    private static <T extends Comparable<T>> class_2680 withParsed(class_2680 state, class_2769<T> prop, String value) {
        Optional<T> v = prop.parse(value);
        return v.isPresent() ? state.with(prop, v.get()) : null;
    }
}
