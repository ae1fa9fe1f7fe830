// Stand-in for Minecraft 1.21.1's Items (class_1802): plain working replacement, not the game.
package net.minecraft;

import java.util.Set;

/** Every item of the stand-in, registered by id in class_7923.field_41178. */
public final class class_1802 {
    private class_1802() {
    }

    private static <T extends class_1792> T register(String path, T item) {
        return class_1792.register(path, item);
    }

    /** Registers an item of that max count for each id in the list. */
    private static void plain(int maxCount, String ids) {
        // Each item made here is a plain class_1792 whose use does nothing. In Minecraft, items in
        // these lists such as bow, shears or ender_pearl have their own behaviour.
        for (String id : ids.split(" ")) register(id, new class_1792(maxCount));
    }

    public static final class_1792 AIR = register("air", new class_1792());
    public static final class_1755 BUCKET = register("bucket", new class_1755(null));
    public static final class_1755 WATER_BUCKET = register("water_bucket", new class_1755(class_2246.WATER));
    public static final class_1755 LAVA_BUCKET = register("lava_bucket", new class_1755(class_2246.LAVA));

    static {
        // a block item for each block that has one
        Set<String> noItem = Set.of("air", "water", "lava", "fire", "soul_fire", "tripwire", "kelp_plant");
        for (class_2960 id : class_7923.field_41175.method_10235()) {
            String path = id.method_12832();
            class_2248 block = class_7923.field_41175.method_10223(id);
            if (noItem.contains(path) || path.endsWith("_wall_sign")) continue;
            if (path.endsWith("_hanging_sign")) register(path, new class_1747(block, 16));
            else if (path.endsWith("_sign")) register(path, new class_1747(block, class_2246.byId(path.replace("_sign", "_wall_sign")), 16));
            else if (path.endsWith("_bed") || path.equals("cake")) register(path, new class_1747(block, 1));
            else register(path, new class_1747(block));
        }
        register("string", new class_1747(class_2246.TRIPWIRE));
        for (String m : "wooden stone iron golden diamond netherite".split(" ")) {
            // Swords here are plain items with no attack or durability behaviour, unlike
            // Minecraft's sword items.
            register(m + "_sword", new class_1792(1));
            register(m + "_pickaxe", new class_1810());
            register(m + "_axe", new class_1743());
            register(m + "_shovel", new class_1821());
            register(m + "_hoe", new class_1794());
        }
        for (String m : "leather chainmail iron golden diamond netherite".split(" ")) {
            plain(1, m + "_helmet " + m + "_chestplate " + m + "_leggings " + m + "_boots");
        }
        plain(1, "milk_bucket bow crossbow shears fishing_rod flint_and_steel shield trident elytra totem_of_undying potion"
                + " splash_potion lingering_potion writable_book enchanted_book saddle minecart oak_boat");
        plain(16, "written_book ender_pearl snowball egg honey_bottle");
        register("armor_stand", new EntityPlacingItem(class_1299.field_6131, 16));
        register("item_frame", new EntityPlacingItem(class_1299.ITEM_FRAME, 64));
        plain(64, "ender_eye arrow spectral_arrow apple cooked_beef bread golden_apple enchanted_golden_apple golden_carrot carrot"
                + " cooked_porkchop cooked_chicken baked_potato melon_slice fire_charge blaze_rod blaze_powder gunpowder feather"
                + " slime_ball magma_cream sugar glowstone_dust redstone compass recovery_compass clock book paper name_tag lead"
                + " bone bone_meal stick coal charcoal iron_ingot gold_ingot diamond emerald netherite_ingot copper_ingot brick"
                + " nether_brick clay_ball nether_star quartz lapis_lazuli amethyst_shard iron_nugget gold_nugget"
                + " experience_bottle glass_bottle painting firework_rocket end_crystal prismarine_shard"
                + " prismarine_crystals flint leather rabbit_hide ghast_tear spider_eye rotten_flesh iron_golem_spawn_egg"
                + " sheep_spawn_egg villager_spawn_egg zombie_spawn_egg snow_golem_spawn_egg");
        for (class_1767 dye : class_1767.values()) plain(64, dye.method_7792() + "_dye");
    }

    // the names the mod's code uses
    public static final class_1792 field_8162 = AIR;
    public static final class_1792 field_19044 = byId("white_wool");
    public static final class_1792 field_19049 = byId("lime_wool");
    public static final class_1792 field_20384 = byId("sandstone");
    public static final class_1792 field_20385 = byId("cut_sandstone");
    public static final class_1792 field_8077 = byId("barrier");
    public static final class_1792 field_8106 = byId("chest");
    public static final class_1792 field_8239 = byId("hopper");
    public static final class_1792 field_8341 = byId("white_concrete");
    public static final class_1792 field_8581 = byId("lime_stained_glass_pane");
    public static final class_1792 field_8871 = byId("gray_stained_glass_pane");
    public static final class_1792 field_8879 = byId("red_stained_glass_pane");
    public static final class_1792 field_8251 = byId("compass");
    public static final class_1792 field_8477 = byId("diamond");
    public static final class_1792 field_8777 = byId("slime_ball");
    public static final class_1792 field_8267 = byId("leather_helmet");
    public static final class_1792 field_8577 = byId("leather_chestplate");
    public static final class_1792 field_8570 = byId("leather_leggings");
    public static final class_1792 field_8370 = byId("leather_boots");
    public static final class_1792 field_8107 = byId("arrow");
    public static final class_1792 field_8407 = byId("paper");
    public static final class_1792 field_8529 = byId("book");
    public static final class_1792 field_8448 = byId("name_tag");
    public static final class_1792 field_8674 = byId("writable_book");
    public static final class_1792 field_8298 = byId("gray_dye");
    public static final class_1792 field_8183 = byId("blaze_powder");
    public static final class_1792 field_8187 = LAVA_BUCKET;

    static {
        // leather armour takes a dye colour
        class_3489.field_48803.add(field_8267, field_8577, field_8570, field_8370);
    }

    /** The item with that id ("stone" or "minecraft:stone"), or null when there is none. */
    public static class_1792 byId(String id) {
        class_2960 key = class_2960.method_12829(id.trim());
        return key == null ? null : class_7923.field_41178.getOrNull(key);
    }
}
