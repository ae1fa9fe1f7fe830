// Stand-in for Minecraft 1.21.1's NbtHelper (class_2512): plain working replacement, not the game.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

/** Block positions and block states to and from NBT. */
public final class class_2512 {
    private class_2512() {
    }

    /** fromBlockPos: an int array [x, y, z]. */
    public static class_2520 method_10692(class_2338 pos) {
        return new class_2495(new int[] {pos.method_10263(), pos.method_10264(), pos.method_10260()});
    }

    /** toBlockPos: the int array [x, y, z] under key, if there is one. */
    public static Optional<class_2338> method_10691(class_2487 nbt, String key) {
        if (nbt == null || !(nbt.get(key) instanceof class_2495 a) || a.size() != 3) return Optional.empty();
        return Optional.of(new class_2338(a.get(0), a.get(1), a.get(2)));
    }

    /** fromBlockState: {Name: "minecraft:x", Properties: {name: "value", ...}} */
    public static class_2487 method_10686(class_2680 state) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("Name", state.method_26204().idString());
        if (!state.getEntries().isEmpty()) {
            class_2487 props = new class_2487();
            for (Map.Entry<class_2769<?>, Comparable<?>> e : state.getEntries().entrySet()) {
                props.method_10582(e.getKey().getName(), e.getKey().nameOf(e.getValue()));
            }
            nbt.method_10566("Properties", props);
        }
        return nbt;
    }

    /**
     * toBlockState: the named block's state with the stored properties; an unknown block gives
     * air, unknown properties or values are left at the default.
     */
    public static class_2680 method_10681(class_7871<class_2248> lookup, class_2487 nbt) {
        if (nbt == null || !nbt.method_10573("Name", 8)) return class_2246.field_10124.method_9564();
        class_2960 id = class_2960.method_12829(nbt.method_10558("Name"));
        if (id == null) return class_2246.field_10124.method_9564();
        Optional<class_2248> found = lookup != null ? lookup.find(id) : Optional.ofNullable(class_7923.field_41175.getOrNull(id));
        if (found.isEmpty()) return class_2246.field_10124.method_9564();
        class_2248 block = found.get();
        class_2680 state = block.method_9564();
        if (nbt.method_10573("Properties", 10)) {
            class_2487 props = nbt.method_10562("Properties");
            for (String key : props.method_10541()) {
                class_2769<?> p = block.getProperty(key);
                if (p != null) state = with(state, p, props.method_10558(key));
            }
        }
        return state;
    }

    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> p, String value) {
        Optional<T> v = p.parse(value);
        return v.isPresent() ? state.with(p, v.get()) : state;
    }
}
