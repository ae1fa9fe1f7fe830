// Stand-in for Minecraft 1.21.1's Schemas (class_3551): plain working replacement, not the game.
package net.minecraft;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.DataFixer;
import com.mojang.serialization.Dynamic;

/**
 * The data fixer. It knows one upgrade: an item stack saved before item components (data
 * versions below 3837, e.g. 3465 = 1.20.1) is rewritten into the component form of 1.21.1.
 * Everything else passes unchanged.
 */
public final class class_3551 {
    /** First data version that saves item stacks with components. */
    public static final int COMPONENTS_VERSION = 3837;

    private static final DataFixer FIXER = new DataFixer() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> Dynamic<T> update(DSL.TypeReference type, Dynamic<T> input, int version, int newVersion) {
            if (input == null || version >= newVersion) return input;
            if (type == null || !"item_stack".equals(type.typeName())) return input;
            if (!(input.getOps() instanceof class_2509) || !(input.getValue() instanceof class_2487 nbt)) return input;
            // A stack changes only when the version span crosses 3837, so a jump from 3465 to 3953
            // upgrades it, but 3837 to 3953 returns it unchanged.
            if (version >= COMPONENTS_VERSION || newVersion < COMPONENTS_VERSION) return input;
            return new Dynamic<>(input.getOps(), (T) upgradeItemStack(nbt));
        }
    };

    private class_3551() {}

    /** getFixer */
    public static DataFixer method_15450() { return FIXER; }

    /** Rewrites an item stack compound of the old form ({id, Count, tag}) to {id, count, components}. */
    public static class_2487 upgradeItemStack(class_2487 old) {
        class_2487 out = new class_2487();
        String id = old.method_10558("id");
        class_2960 parsed = class_2960.method_12829(id);
        out.method_10582("id", parsed == null ? id : parsed.toString());
        int count = old.method_10573("Count", class_2520.NUMBER_TYPE) ? old.method_10550("Count")
                : old.method_10573("count", class_2520.NUMBER_TYPE) ? old.method_10550("count") : 1;
        out.method_10569("count", count);

        class_2487 tag = old.method_10562("tag").copy();
        class_2487 components = old.method_10562("components").copy();
        int hide = tag.method_10550("HideFlags");
        tag.method_10551("HideFlags");

        if (tag.method_10573("display", class_2520.COMPOUND_TYPE)) {
            class_2487 display = tag.method_10562("display").copy();
            tag.method_10551("display");
            if (display.method_10573("Name", class_2520.STRING_TYPE)) {
                components.method_10582("minecraft:custom_name", display.method_10558("Name"));
                display.method_10551("Name");
            }
            if (display.method_10573("Lore", class_2520.LIST_TYPE)) {
                class_2499 lore = new class_2499();
                class_2499 oldLore = display.method_10554("Lore", class_2520.STRING_TYPE);
                for (int i = 0; i < oldLore.size(); i++) lore.add(class_2519.of(oldLore.getString(i)));
                components.method_10566("minecraft:lore", lore);
                display.method_10551("Lore");
            }
            if (display.method_10573("color", class_2520.NUMBER_TYPE)) {
                int rgb = display.method_10550("color");
                if ((hide & 64) != 0) {
                    class_2487 dyed = new class_2487();
                    dyed.method_10569("rgb", rgb);
                    dyed.method_10556("show_in_tooltip", false);
                    components.method_10566("minecraft:dyed_color", dyed);
                } else {
                    components.method_10569("minecraft:dyed_color", rgb);
                }
                display.method_10551("color");
            }
            if (!display.isEmpty()) tag.method_10566("display", display);
        }
        if (tag.method_10545("Unbreakable")) {
            if (tag.method_10577("Unbreakable")) {
                class_2487 u = new class_2487();
                if ((hide & 4) != 0) u.method_10556("show_in_tooltip", false);
                components.method_10566("minecraft:unbreakable", u);
            }
            tag.method_10551("Unbreakable");
        }
        if (tag.method_10573("Enchantments", class_2520.LIST_TYPE)) {
            components.method_10566("minecraft:enchantments", enchantments(tag.method_10554("Enchantments", class_2520.COMPOUND_TYPE), (hide & 1) != 0));
            tag.method_10551("Enchantments");
        }
        if (tag.method_10573("StoredEnchantments", class_2520.LIST_TYPE)) {
            components.method_10566("minecraft:stored_enchantments", enchantments(tag.method_10554("StoredEnchantments", class_2520.COMPOUND_TYPE), (hide & 32) != 0));
            tag.method_10551("StoredEnchantments");
        }
        if (tag.method_10573("Damage", class_2520.NUMBER_TYPE)) {
            int damage = tag.method_10550("Damage");
            if (damage > 0) components.method_10569("minecraft:damage", damage);
            tag.method_10551("Damage");
        }
        if (tag.method_10573("CustomModelData", class_2520.NUMBER_TYPE)) {
            components.method_10569("minecraft:custom_model_data", tag.method_10550("CustomModelData"));
            tag.method_10551("CustomModelData");
        }
        if ((hide & 2) != 0 && !components.method_10545("minecraft:attribute_modifiers")) {
            class_2487 attrs = new class_2487();
            attrs.method_10566("modifiers", new class_2499());
            attrs.method_10556("show_in_tooltip", false);
            components.method_10566("minecraft:attribute_modifiers", attrs);
        }
        if ((hide & 32) != 0) components.method_10566("minecraft:hide_additional_tooltip", new class_2487());

        // Every tag key left over, such as CanDestroy or BlockEntityTag, ends up in custom_data
        // here, unlike the game's fixer, which moves many of them into their own components.
        if (!tag.isEmpty()) {
            class_2487 custom = components.method_10562("minecraft:custom_data").copy();
            custom.copyFrom(tag);
            components.method_10566("minecraft:custom_data", custom);
        }
        if (!components.isEmpty()) out.method_10566("components", components);
        return out;
    }

    private static class_2487 enchantments(class_2499 list, boolean hidden) {
        class_2487 levels = new class_2487();
        for (int i = 0; i < list.size(); i++) {
            class_2487 e = list.method_10602(i);
            class_2960 id = class_2960.method_12829(e.method_10558("id"));
            int lvl = e.method_10550("lvl");
            if (id != null && lvl > 0) levels.method_10569(id.toString(), Math.min(255, lvl));
        }
        class_2487 out = new class_2487();
        out.method_10566("levels", levels);
        if (hidden) out.method_10556("show_in_tooltip", false);
        return out;
    }
}
