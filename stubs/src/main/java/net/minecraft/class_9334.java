// Stand-in for Minecraft 1.21.1's DataComponentTypes (class_9334): plain working replacement, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

/**
 * The item component types with their NBT forms (as an item stack saves them under
 * "components"). A component id that is not known here is kept as raw NBT.
 */
public final class class_9334 {
    /**
     * Types are kept in this map instead of the game's component registry, and only the types
     * registered below are known; the game registers many more.
     */
    private static final Map<class_2960, class_9331<?>> BY_ID = new LinkedHashMap<>();

    private class_9334() {}

    /** CUSTOM_DATA: a compound. */
    public static final class_9331<class_9279> field_49628 = register("custom_data",
            c -> c.method_57461(),
            n -> n instanceof class_2519 s ? class_9279.of(class_2522.method_10718(s.value())) : class_9279.of(compound(n)));

    /** UNBREAKABLE: {} or {show_in_tooltip:0b}. */
    public static final class_9331<class_9300> field_49630 = register("unbreakable",
            u -> showFlag(new class_2487(), u.showInTooltip()),
            n -> new class_9300(readShow(compound(n))));

    /** CUSTOM_NAME: a JSON text string. */
    public static final class_9331<class_2561> field_49631 = register("custom_name",
            t -> class_2519.of(class_2561.class_2562.method_10867(t, null)),
            class_9334::readText);

    /** LORE: a list of JSON text strings. */
    public static final class_9331<class_9290> field_49632 = register("lore",
            l -> {
                class_2499 list = new class_2499();
                for (class_2561 line : l.comp_2400()) list.add(class_2519.of(class_2561.class_2562.method_10867(line, null)));
                return list;
            },
            n -> {
                if (!(n instanceof class_2499 list)) throw new IllegalArgumentException("Lore is not a list: " + n);
                List<class_2561> lines = new ArrayList<>();
                for (class_2520 e : list) lines.add(readText(e));
                return new class_9290(lines);
            });

    /** ENCHANTMENTS: {levels:{"minecraft:x":N}} (+ show_in_tooltip:0b). */
    public static final class_9331<class_9304> field_49633 = register("enchantments",
            class_9334::writeEnchantments, class_9334::readEnchantments);

    /** ATTRIBUTE_MODIFIERS: {modifiers:[...]} (+ show_in_tooltip:0b). */
    public static final class_9331<class_9285> field_49636 = register("attribute_modifiers",
            a -> {
                class_2487 c = new class_2487();
                class_2499 list = new class_2499();
                for (class_2487 m : a.modifiers()) list.add(m);
                c.method_10566("modifiers", list);
                return showFlag(c, a.showInTooltip());
            },
            n -> {
                List<class_2487> mods = new ArrayList<>();
                class_2499 list = n instanceof class_2499 l ? l : compound(n).method_10554("modifiers", class_2520.COMPOUND_TYPE);
                for (int i = 0; i < list.size(); i++) mods.add(list.method_10602(i));
                return new class_9285(mods, !(n instanceof class_2487 c) || readShow(c));
            });

    /** HIDE_ADDITIONAL_TOOLTIP: {}. */
    public static final class_9331<class_3902> field_49638 = register("hide_additional_tooltip",
            u -> new class_2487(), n -> class_3902.field_17274);

    /** ENCHANTMENT_GLINT_OVERRIDE: a boolean. */
    public static final class_9331<Boolean> field_49641 = register("enchantment_glint_override",
            b -> class_2481.of(b), n -> number(n).byteValue() != 0);

    /** STORED_ENCHANTMENTS: like ENCHANTMENTS. */
    public static final class_9331<class_9304> field_49643 = register("stored_enchantments",
            class_9334::writeEnchantments, class_9334::readEnchantments);

    /** DYED_COLOR: an int, or {rgb:N, show_in_tooltip:0b}. */
    public static final class_9331<class_9282> field_49644 = register("dyed_color",
            d -> {
                if (d.showInTooltip()) return class_2497.of(d.rgb());
                class_2487 c = new class_2487();
                c.method_10569("rgb", d.rgb());
                return showFlag(c, false);
            },
            n -> n instanceof class_2514 num ? new class_9282(num.intValue(), true)
                    : new class_9282(compound(n).method_10550("rgb"), readShow(compound(n))));

    /** LODESTONE_TRACKER: {target:{dimension:"..", pos:[I;x,y,z]}, tracked:0b}. */
    public static final class_9331<class_9291> field_49614 = register("lodestone_tracker",
            l -> {
                class_2487 c = new class_2487();
                l.target().ifPresent(t -> {
                    class_2487 target = new class_2487();
                    target.method_10582("dimension", t.dimension().method_29177().toString());
                    target.putIntArray("pos", new int[] {t.pos().method_10263(), t.pos().method_10264(), t.pos().method_10260()});
                    c.method_10566("target", target);
                });
                if (!l.tracked()) c.method_10556("tracked", false);
                return c;
            },
            n -> {
                class_2487 c = compound(n);
                Optional<class_4208> target = Optional.empty();
                if (c.method_10573("target", class_2520.COMPOUND_TYPE)) {
                    class_2487 t = c.method_10562("target");
                    int[] p = t.getIntArray("pos");
                    class_2960 dim = class_2960.method_12829(t.method_10558("dimension"));
                    if (p.length == 3 && dim != null) {
                        target = Optional.of(class_4208.method_19443(class_5321.method_29179(class_7924.field_41223, dim),
                                new class_2338(p[0], p[1], p[2])));
                    }
                }
                boolean tracked = !c.method_10545("tracked") || c.method_10577("tracked");
                return new class_9291(target, tracked);
            });

    // ---- lookup ----

    /** The known type with this id, or a raw type (value kept as NBT) remembered from now on. */
    public static synchronized class_9331<?> byId(class_2960 id) {
        class_9331<?> t = BY_ID.get(id);
        // An unknown id gets a new pass-through type that copies NBT both ways, and that type is
        // stored so later lookups and all() return it; the game's component registry gives null
        // for an id it does not know.
        if (t == null) {
            t = new class_9331<class_2520>(id, class_2520::copy, class_2520::copy);
            BY_ID.put(id, t);
        }
        return t;
    }

    public static synchronized Collection<class_9331<?>> all() {
        return Collections.unmodifiableCollection(new ArrayList<>(BY_ID.values()));
    }

    /**
     * Each type gets a pair of NBT conversion functions, whereas the game defines its component
     * types with codecs.
     */
    private static synchronized <T> class_9331<T> register(String name, Function<T, class_2520> enc, Function<class_2520, T> dec) {
        class_9331<T> type = new class_9331<>(class_2960.method_60656(name), enc, dec);
        BY_ID.put(type.id(), type);
        return type;
    }

    // ---- helpers ----

    private static class_2487 compound(class_2520 n) {
        if (n instanceof class_2487 c) return c;
        throw new IllegalArgumentException("Not a compound: " + n);
    }

    private static class_2514 number(class_2520 n) {
        if (n instanceof class_2514 num) return num;
        throw new IllegalArgumentException("Not a number: " + n);
    }

    private static class_2487 showFlag(class_2487 c, boolean show) {
        if (!show) c.method_10556("show_in_tooltip", false);
        return c;
    }

    private static boolean readShow(class_2487 c) {
        return !c.method_10545("show_in_tooltip") || c.method_10577("show_in_tooltip");
    }

    private static class_2561 readText(class_2520 n) {
        if (!(n instanceof class_2519 s)) throw new IllegalArgumentException("Text is not a string: " + n);
        try {
            class_5250 t = class_2561.class_2562.fromJson(s.value());
            return t != null ? t : class_2561.method_43473();
        } catch (IllegalArgumentException e) {
            return class_2561.method_43470(s.value());
        }
    }

    private static class_2520 writeEnchantments(class_9304 e) {
        class_2487 levels = new class_2487();
        for (Map.Entry<class_2960, Integer> x : e.getLevels().entrySet()) levels.method_10569(x.getKey().toString(), x.getValue());
        class_2487 c = new class_2487();
        c.method_10566("levels", levels);
        return showFlag(c, e.showInTooltip());
    }

    private static class_9304 readEnchantments(class_2520 n) {
        class_2487 c = compound(n);
        class_2487 levels = c.method_10573("levels", class_2520.COMPOUND_TYPE) ? c.method_10562("levels") : c;
        Map<class_2960, Integer> m = new LinkedHashMap<>();
        for (String key : levels.method_10541()) {
            if (!levels.method_10573(key, class_2520.NUMBER_TYPE)) continue;
            class_2960 id = class_2960.method_12829(key);
            int lvl = levels.method_10550(key);
            if (id != null && lvl > 0) m.put(id, Math.min(255, lvl));
        }
        return new class_9304(m, readShow(c));
    }
}
