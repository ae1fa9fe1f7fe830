// Stand-in for Minecraft 1.21.1's Blocks (class_2246): plain working replacement, not the game.
package net.minecraft;

/** Every block of the stand-in, registered by id in class_7923.field_41175. */
public final class class_2246 {
    private class_2246() {
    }

    private static <T extends class_2248> T register(String path, T block) {
        block.registeredId = "minecraft:" + path;
        return class_7923.field_41175.register(class_2960.method_60656(path), block);
    }

    /** Registers a plain block for each id in the list. */
    private static void plain(String ids) {
        for (String id : ids.split(" ")) register(id, new class_2248());
    }

    public static final class_2248 AIR = register("air", new class_2248().markAir());
    public static final class_2248 DIRT = register("dirt", new class_2248());
    public static final class_2248 GRASS_BLOCK = register("grass_block", new class_2248());
    public static final class_2248 COARSE_DIRT = register("coarse_dirt", new class_2248());
    public static final class_2248 PODZOL = register("podzol", new class_2248());
    public static final class_2248 MYCELIUM = register("mycelium", new class_2248());
    public static final class_2248 DIRT_PATH = register("dirt_path", new class_2248());
    public static final class_2344 FARMLAND = register("farmland", new class_2344());
    /**
     * Water and lava here have no level property, unlike the game's fluid blocks, which keep one.
     */
    public static final class_2248 WATER = register("water", new class_2248().withFluid(class_3610.WATER));
    public static final class_2248 LAVA = register("lava", new class_2248().withFluid(class_3610.LAVA));
    /**
     * Tripwire is a block without properties here, unlike the game's tripwire, which keeps
     * powered, attached, disarmed and four connection flags.
     */
    public static final class_2248 TRIPWIRE = register("tripwire", new class_2248());

    static {
        // Only a small part of the game's blocks is registered, and these plain ones get no
        // properties, unlike the game, where for example slabs keep a type, stairs a facing and
        // leaves a distance.
        plain("stone granite diorite andesite cobblestone mossy_cobblestone stone_bricks smooth_stone deepslate"
                + " cobbled_deepslate end_stone end_stone_bricks glass tinted_glass glass_pane sandstone cut_sandstone"
                + " smooth_sandstone chiseled_sandstone red_sandstone sponge wet_sponge tnt cobweb hopper loom"
                + " smithing_table stonecutter cartography_table fletching_table enchanting_table bookshelf glowstone netherrack"
                + " clay terracotta quartz_block iron_block gold_block diamond_block emerald_block lapis_block redstone_block"
                + " coal_block ice packed_ice blue_ice snow_block prismarine sea_lantern slime_block honey_block hay_block melon"
                + " pumpkin jack_o_lantern torch lantern cake player_head beacon note_block jukebox iron_bars oak_fence oak_slab"
                + " oak_stairs oak_trapdoor oak_leaves magma_block soul_sand bricks nether_bricks purpur_block moss_block"
                + " amethyst_block copper_block");
        for (String id : "sand red_sand gravel".split(" ")) register(id, new class_2346());
        for (String id : "fire soul_fire".split(" ")) register(id, new class_4770());
        for (String id : "bedrock barrier obsidian crying_obsidian".split(" ")) register(id, new class_2248().markBlastProof());
        for (String id : "ladder ender_chest furnace blast_furnace smoker anvil".split(" ")) register(id, new class_2383());
        for (String id : "chest trapped_chest".split(" ")) register(id, new class_2383().withBlockEntity(class_2595::new));
        // The barrel here has no properties, while the game's barrel keeps a facing and an open
        // flag.
        register("barrel", new class_2248().withBlockEntity(class_2595::new));
        register("crafting_table", new class_2248() {
            @Override
            public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
                player.method_17355(new class_747((id, inv, p) -> new class_1714(id, inv), class_2561.method_43470("Crafting")));
                return class_1269.field_5812;
            }
        });
        register("short_grass", new class_2248().markReplaceable());
        register("tall_grass", new class_2248(class_2741.field_12533).markReplaceable());
        for (String id : "oak_door iron_door".split(" ")) {
            // Doors here keep only a facing and a half; the game's doors also have hinge, open and
            // powered properties.
            register(id, new class_2248(class_2741.HORIZONTAL_FACING, class_2741.field_12533));
        }
        for (String w : "oak spruce birch jungle acacia dark_oak mangrove cherry".split(" ")) {
            // Logs and wood here have no axis property, unlike the game's, which keep the axis
            // they were placed along.
            plain(w + "_log " + w + "_wood stripped_" + w + "_log stripped_" + w + "_wood " + w + "_planks");
        }
        for (class_1767 dye : class_1767.values()) {
            String c = dye.method_7792();
            plain(c + "_wool " + c + "_carpet " + c + "_stained_glass " + c + "_stained_glass_pane " + c + "_terracotta "
                    + c + "_concrete");
            register(c + "_concrete_powder", new class_2346());
            register(c + "_bed", new class_2244(c));
        }
        for (String w : "oak spruce".split(" ")) {
            register(w + "_sign", new class_2508());
            register(w + "_wall_sign", new class_2551());
        }
        register("oak_hanging_sign", new class_7713());
        register("bamboo", new class_2211());
        register("cactus", new class_2266());
        register("chorus_flower", new class_2279());
        register("chorus_plant", new class_2283());
        register("kelp_plant", new class_2391());
        register("kelp", new class_2393());
        register("sugar_cane", new class_2523());
        register("scaffolding", new class_3736());
    }

    // the names the mod's code uses
    public static final class_2248 field_10124 = AIR;
    public static final class_2248 field_9980 = byId("crafting_table");
    /** fallback block of a special: glass */
    public static final class_2248 field_10033 = byId("glass");
    /** protection-wall block: sandstone */
    public static final class_2248 field_10361 = byId("sandstone");
    public static final class_2248 field_10375 = byId("tnt");
    public static final class_2248 field_10443 = byId("ender_chest");
    /** the block a trap is placed as: tripwire */
    public static final class_2248 field_10589 = TRIPWIRE;
    /** crafting stations: smithing table and loom */
    public static final class_2248 field_16329 = byId("smithing_table");
    public static final class_2248 field_16335 = byId("loom");

    /** The block with that id ("stone" or "minecraft:stone"), or null when there is none. */
    public static class_2248 byId(String id) {
        class_2960 key = class_2960.method_12829(id.trim());
        return key == null ? null : class_7923.field_41175.getOrNull(key);
    }
    /** {@code to} with every property value of {@code from} that it also has. */
    public static class_2680 copyProperties(class_2680 from, class_2680 to) {
        class_2680 out = to;
        for (class_2769<?> p : from.method_26204().getProperties()) {
            if (out.method_28498(p)) out = copy(from, out, p);
        }
        return out;
    }

    private static <T extends Comparable<T>> class_2680 copy(class_2680 from, class_2680 to, class_2769<T> p) {
        return to.with(p, from.method_11654(p));
    }
}
