// Stand-in for Minecraft 1.21.1's ItemStack (class_1799): plain working replacement, not the game.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** An item, a count and the item's components. */
public final class class_1799 {
    /** EMPTY: no item; changes to it are ignored. */
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);

    private static final class_2960 AIR = class_2960.method_60656("air");

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1799(class_6880<class_1792> item) {
        this(item.comp_349(), 1);
    }

    public class_1799(class_6880<class_1792> item, int count) {
        this(item.comp_349(), count);
    }

    public class_1799(class_6880<class_1792> item, int count, class_9326 changes) {
        this(item.comp_349(), count);
        applyChanges(changes);
    }

    // ---- item and count ----

    private static boolean isAir(class_1792 item) {
        return AIR.equals(class_7923.field_41178.idOrNull(item));
    }

    /** isEmpty */
    public boolean method_7960() {
        return this == field_8037 || item == null || count <= 0 || isAir(item);
    }

    /** getItem: the item, or air for an empty stack. */
    public class_1792 method_7909() {
        if (method_7960()) {
            class_1792 air = class_7923.field_41178.getOrNull(AIR);
            return air != null ? air : item;
        }
        return item;
    }

    /** The item's id, e.g. minecraft:stone (minecraft:air when empty). */
    public class_2960 getItemId() {
        return method_7960() ? AIR : class_7923.field_41178.method_10221(item);
    }

    /** isOf */
    public boolean method_31574(class_1792 other) { return method_7909() == other; }

    /** isIn: is the item in the tag? */
    public boolean method_31573(class_6862<class_1792> tag) { return !method_7960() && tag.contains(item); }

    /** getCount */
    public int method_7947() { return method_7960() ? 0 : count; }

    /** setCount */
    public void method_7939(int count) {
        if (this == field_8037) return;
        this.count = count;
    }

    /** decrement */
    public void method_7934(int amount) { method_7939(count - amount); }

    public void increment(int amount) { method_7939(count + amount); }

    /** getMaxCount */
    public int method_7914() { return method_7960() ? 64 : item.method_7882(); }

    public boolean isStackable() { return method_7914() > 1; }

    /** split: takes up to amount off this stack into a new one. */
    public class_1799 method_7971(int amount) {
        int n = Math.min(amount, method_7947());
        class_1799 out = method_46651(n);
        method_7934(n);
        return out;
    }

    /** copy */
    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 c = new class_1799(item, count);
        c.components.putAll(components);
        return c;
    }

    /** copyWithCount */
    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 c = method_7972();
        c.method_7939(count);
        return c;
    }

    // ---- components ----

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }

    /** getOrDefault */
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T v = method_57824(type);
        return v != null ? v : fallback;
    }

    /** contains */
    public boolean method_57826(class_9331<?> type) { return components.containsKey(type); }

    /** set: returns the previous value; null removes. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        if (this == field_8037) return null;
        if (value == null) return (T) components.remove(type);
        return (T) components.put(type, value);
    }

    /** remove: returns the previous value. */
    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        if (this == field_8037) return null;
        return (T) components.remove(type);
    }

    /** All components set on this stack, in order. */
    public Map<class_9331<?>, Object> getComponents() { return Collections.unmodifiableMap(components); }

    /** getComponentChanges */
    public class_9326 method_57380() {
        // Only components set on this stack appear, each as present; unlike Minecraft, the item's
        // default components are not held, so no removal entries are ever produced.
        Map<class_9331<?>, Optional<?>> m = new LinkedHashMap<>();
        for (Map.Entry<class_9331<?>, Object> e : components.entrySet()) m.put(e.getKey(), Optional.of(e.getValue()));
        return new class_9326(m);
    }

    public void applyChanges(class_9326 changes) {
        if (changes == null || this == field_8037) return;
        for (Map.Entry<class_9331<?>, Optional<?>> e : changes.entries().entrySet()) {
            if (e.getValue().isPresent()) components.put(e.getKey(), e.getValue().get());
            else components.remove(e.getKey());
        }
    }

    /** hasEnchantments */
    public boolean method_7942() {
        class_9304 e = method_57824(class_9334.field_49633);
        return e != null && !e.isEmpty();
    }

    /** getName: the custom name, or the item's name. */
    public class_2561 method_7964() {
        class_2561 custom = method_57824(class_9334.field_49631);
        if (custom != null) return custom;
        // Unlike Minecraft, which falls back to the item_name component and then to a translatable
        // item name, this stub returns literal English built from the id, so red_wool gives "Red
        // Wool".
        if (method_7960()) return class_2561.method_43470("Air");
        return class_2561.method_43470(item.displayName());
    }

    // ---- NBT ----

    /** encode: {id:"minecraft:x", count:N, components:{...}}; an empty stack cannot be encoded. */
    public class_2520 method_57358(class_7225.class_7874 registries) {
        if (method_7960()) throw new IllegalStateException("Cannot encode empty ItemStack");
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", getItemId().toString());
        nbt.method_10569("count", count);
        if (!components.isEmpty()) {
            class_2487 comps = new class_2487();
            for (Map.Entry<class_9331<?>, Object> e : components.entrySet()) {
                comps.method_10566(e.getKey().id().toString(), e.getKey().encodeUnchecked(e.getValue()));
            }
            nbt.method_10566("components", comps);
        }
        return nbt;
    }

    /** fromNbtOrEmpty: reads what encode writes; EMPTY when the id is missing or unknown. */
    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) {
        if (nbt == null || nbt.isEmpty()) return field_8037;
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        if (id == null) return field_8037;
        class_1792 item = class_7923.field_41178.getOrNull(id);
        if (item == null || isAir(item)) return field_8037;
        // This stub also reads the older "Count" key when "count" is absent; Minecraft's item
        // codec reads only "count".
        int count = nbt.method_10573("count", class_2520.NUMBER_TYPE) ? nbt.method_10550("count")
                : nbt.method_10573("Count", class_2520.NUMBER_TYPE) ? nbt.method_10550("Count") : 1;
        if (count <= 0) return field_8037;
        class_1799 stack = new class_1799(item, count);
        class_2487 comps = nbt.method_10562("components");
        for (String key : comps.method_10541()) {
            if (key.startsWith("!")) continue;
            class_2960 cid = class_2960.method_12829(key);
            if (cid == null) continue;
            class_9331<?> type = class_9334.byId(cid);
            // Here a component that fails to decode is dropped on its own; in Minecraft a failed
            // parse makes the whole stack empty.
            try {
                Object value = type.decode(comps.get(key));
                if (value != null) stack.components.put(type, value);
            } catch (RuntimeException ignored) {
                // a malformed component is dropped
            }
        }
        return stack;
    }

    // ---- comparing ----

    /** Same item and same components (count ignored). */
    public static boolean areItemsAndComponentsEqual(class_1799 a, class_1799 b) {
        if (a.method_7960() || b.method_7960()) return a.method_7960() && b.method_7960();
        return a.item == b.item && a.components.equals(b.components);
    }

    /** Same item, components and count. */
    public static boolean areEqual(class_1799 a, class_1799 b) {
        return areItemsAndComponentsEqual(a, b) && a.method_7947() == b.method_7947();
    }

    @Override
    public String toString() {
        return method_7947() + " " + getItemId();
    }
}
