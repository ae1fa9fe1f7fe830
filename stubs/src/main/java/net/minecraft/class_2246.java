// Stand-in for Minecraft 1.21.1's Blocks (class_2246): plain working replacement, not the game.
package net.minecraft;

/** Every block of the stand-in, registered by id in class_7923.field_41175 (generated list). */
public final class class_2246 {
    private class_2246() {
    }

    private static <T extends class_2248> T register(String path, T block) {
        block.registeredId = "minecraft:" + path;
        return class_7923.field_41175.register(class_2960.method_60656(path), block);
    }

    public static final class_2248 AIR = register("air", new class_2248().markAir());
    public static final class_2248 STONE = register("stone", new class_2248());
    public static final class_2248 GRANITE = register("granite", new class_2248());
    public static final class_2248 DIORITE = register("diorite", new class_2248());
    public static final class_2248 ANDESITE = register("andesite", new class_2248());
    public static final class_2248 COBBLESTONE = register("cobblestone", new class_2248());
    public static final class_2248 MOSSY_COBBLESTONE = register("mossy_cobblestone", new class_2248());
    public static final class_2248 STONE_BRICKS = register("stone_bricks", new class_2248());
    public static final class_2248 SMOOTH_STONE = register("smooth_stone", new class_2248());
    public static final class_2248 DEEPSLATE = register("deepslate", new class_2248());
    public static final class_2248 COBBLED_DEEPSLATE = register("cobbled_deepslate", new class_2248());
    public static final class_2248 GRASS_BLOCK = register("grass_block", new class_2248());
    public static final class_2248 DIRT = register("dirt", new class_2248());
    public static final class_2248 COARSE_DIRT = register("coarse_dirt", new class_2248());
    public static final class_2248 PODZOL = register("podzol", new class_2248());
    public static final class_2248 MYCELIUM = register("mycelium", new class_2248());
    public static final class_2248 DIRT_PATH = register("dirt_path", new class_2248());
    public static final class_2344 FARMLAND = register("farmland", new class_2344());
    public static final class_2346 SAND = register("sand", new class_2346());
    public static final class_2346 RED_SAND = register("red_sand", new class_2346());
    public static final class_2346 GRAVEL = register("gravel", new class_2346());
    public static final class_2248 WATER = register("water", new class_2248().withFluid(class_3610.WATER));
    public static final class_2248 LAVA = register("lava", new class_2248().withFluid(class_3610.LAVA));
    public static final class_4770 FIRE = register("fire", new class_4770());
    public static final class_4770 SOUL_FIRE = register("soul_fire", new class_4770());
    public static final class_2248 BEDROCK = register("bedrock", new class_2248().markBlastProof());
    public static final class_2248 BARRIER = register("barrier", new class_2248().markBlastProof());
    public static final class_2248 OBSIDIAN = register("obsidian", new class_2248().markBlastProof());
    public static final class_2248 CRYING_OBSIDIAN = register("crying_obsidian", new class_2248().markBlastProof());
    public static final class_2248 END_STONE = register("end_stone", new class_2248());
    public static final class_2248 END_STONE_BRICKS = register("end_stone_bricks", new class_2248());
    public static final class_2248 GLASS = register("glass", new class_2248());
    public static final class_2248 TINTED_GLASS = register("tinted_glass", new class_2248());
    public static final class_2248 GLASS_PANE = register("glass_pane", new class_2248());
    public static final class_2248 SANDSTONE = register("sandstone", new class_2248());
    public static final class_2248 CUT_SANDSTONE = register("cut_sandstone", new class_2248());
    public static final class_2248 SMOOTH_SANDSTONE = register("smooth_sandstone", new class_2248());
    public static final class_2248 CHISELED_SANDSTONE = register("chiseled_sandstone", new class_2248());
    public static final class_2248 RED_SANDSTONE = register("red_sandstone", new class_2248());
    public static final class_2248 SPONGE = register("sponge", new class_2248());
    public static final class_2248 WET_SPONGE = register("wet_sponge", new class_2248());
    public static final class_2248 TNT = register("tnt", new class_2248());
    public static final class_2248 COBWEB = register("cobweb", new class_2248());
    public static final class_2248 HOPPER = register("hopper", new class_2248());
    public static final class_2248 CRAFTING_TABLE = register("crafting_table", new class_2248());
    public static final class_2248 LOOM = register("loom", new class_2248());
    public static final class_2248 SMITHING_TABLE = register("smithing_table", new class_2248());
    public static final class_2248 STONECUTTER = register("stonecutter", new class_2248());
    public static final class_2248 CARTOGRAPHY_TABLE = register("cartography_table", new class_2248());
    public static final class_2248 FLETCHING_TABLE = register("fletching_table", new class_2248());
    public static final class_2248 ENCHANTING_TABLE = register("enchanting_table", new class_2248());
    public static final class_2248 BOOKSHELF = register("bookshelf", new class_2248());
    public static final class_2248 GLOWSTONE = register("glowstone", new class_2248());
    public static final class_2248 NETHERRACK = register("netherrack", new class_2248());
    public static final class_2248 CLAY = register("clay", new class_2248());
    public static final class_2248 TERRACOTTA = register("terracotta", new class_2248());
    public static final class_2248 QUARTZ_BLOCK = register("quartz_block", new class_2248());
    public static final class_2248 IRON_BLOCK = register("iron_block", new class_2248());
    public static final class_2248 GOLD_BLOCK = register("gold_block", new class_2248());
    public static final class_2248 DIAMOND_BLOCK = register("diamond_block", new class_2248());
    public static final class_2248 EMERALD_BLOCK = register("emerald_block", new class_2248());
    public static final class_2248 LAPIS_BLOCK = register("lapis_block", new class_2248());
    public static final class_2248 REDSTONE_BLOCK = register("redstone_block", new class_2248());
    public static final class_2248 COAL_BLOCK = register("coal_block", new class_2248());
    public static final class_2248 ICE = register("ice", new class_2248());
    public static final class_2248 PACKED_ICE = register("packed_ice", new class_2248());
    public static final class_2248 BLUE_ICE = register("blue_ice", new class_2248());
    public static final class_2248 SNOW_BLOCK = register("snow_block", new class_2248());
    public static final class_2248 PRISMARINE = register("prismarine", new class_2248());
    public static final class_2248 SEA_LANTERN = register("sea_lantern", new class_2248());
    public static final class_2248 SLIME_BLOCK = register("slime_block", new class_2248());
    public static final class_2248 HONEY_BLOCK = register("honey_block", new class_2248());
    public static final class_2248 HAY_BLOCK = register("hay_block", new class_2248());
    public static final class_2248 MELON = register("melon", new class_2248());
    public static final class_2248 PUMPKIN = register("pumpkin", new class_2248());
    public static final class_2248 JACK_O_LANTERN = register("jack_o_lantern", new class_2248());
    public static final class_2248 TORCH = register("torch", new class_2248());
    public static final class_2248 LANTERN = register("lantern", new class_2248());
    public static final class_2248 CAKE = register("cake", new class_2248());
    public static final class_2248 PLAYER_HEAD = register("player_head", new class_2248());
    public static final class_2248 TRIPWIRE = register("tripwire", new class_2248());
    public static final class_2248 BEACON = register("beacon", new class_2248());
    public static final class_2248 NOTE_BLOCK = register("note_block", new class_2248());
    public static final class_2248 JUKEBOX = register("jukebox", new class_2248());
    public static final class_2248 IRON_BARS = register("iron_bars", new class_2248());
    public static final class_2248 OAK_FENCE = register("oak_fence", new class_2248());
    public static final class_2248 OAK_SLAB = register("oak_slab", new class_2248());
    public static final class_2248 OAK_STAIRS = register("oak_stairs", new class_2248());
    public static final class_2248 OAK_TRAPDOOR = register("oak_trapdoor", new class_2248());
    public static final class_2248 OAK_LEAVES = register("oak_leaves", new class_2248());
    public static final class_2248 MAGMA_BLOCK = register("magma_block", new class_2248());
    public static final class_2248 SOUL_SAND = register("soul_sand", new class_2248());
    public static final class_2248 BRICKS = register("bricks", new class_2248());
    public static final class_2248 NETHER_BRICKS = register("nether_bricks", new class_2248());
    public static final class_2248 PURPUR_BLOCK = register("purpur_block", new class_2248());
    public static final class_2248 MOSS_BLOCK = register("moss_block", new class_2248());
    public static final class_2248 AMETHYST_BLOCK = register("amethyst_block", new class_2248());
    public static final class_2248 COPPER_BLOCK = register("copper_block", new class_2248());
    public static final class_2383 LADDER = register("ladder", new class_2383());
    public static final class_2383 ENDER_CHEST = register("ender_chest", new class_2383());
    public static final class_2383 FURNACE = register("furnace", new class_2383());
    public static final class_2383 BLAST_FURNACE = register("blast_furnace", new class_2383());
    public static final class_2383 SMOKER = register("smoker", new class_2383());
    public static final class_2383 ANVIL = register("anvil", new class_2383());
    public static final class_2248 CHEST = register("chest", new class_2383().withBlockEntity(class_2595::new));
    public static final class_2248 TRAPPED_CHEST = register("trapped_chest", new class_2383().withBlockEntity(class_2595::new));
    public static final class_2248 BARREL = register("barrel", new class_2248().withBlockEntity(class_2595::new));
    public static final class_2248 SHORT_GRASS = register("short_grass", new class_2248().markReplaceable());
    public static final class_2248 TALL_GRASS = register("tall_grass", new class_2248(class_2741.field_12533).markReplaceable());
    public static final class_2248 OAK_DOOR = register("oak_door", new class_2248(class_2741.HORIZONTAL_FACING, class_2741.field_12533));
    public static final class_2248 IRON_DOOR = register("iron_door", new class_2248(class_2741.HORIZONTAL_FACING, class_2741.field_12533));
    public static final class_2248 OAK_LOG = register("oak_log", new class_2248());
    public static final class_2248 OAK_WOOD = register("oak_wood", new class_2248());
    public static final class_2248 STRIPPED_OAK_LOG = register("stripped_oak_log", new class_2248());
    public static final class_2248 STRIPPED_OAK_WOOD = register("stripped_oak_wood", new class_2248());
    public static final class_2248 OAK_PLANKS = register("oak_planks", new class_2248());
    public static final class_2248 SPRUCE_LOG = register("spruce_log", new class_2248());
    public static final class_2248 SPRUCE_WOOD = register("spruce_wood", new class_2248());
    public static final class_2248 STRIPPED_SPRUCE_LOG = register("stripped_spruce_log", new class_2248());
    public static final class_2248 STRIPPED_SPRUCE_WOOD = register("stripped_spruce_wood", new class_2248());
    public static final class_2248 SPRUCE_PLANKS = register("spruce_planks", new class_2248());
    public static final class_2248 BIRCH_LOG = register("birch_log", new class_2248());
    public static final class_2248 BIRCH_WOOD = register("birch_wood", new class_2248());
    public static final class_2248 STRIPPED_BIRCH_LOG = register("stripped_birch_log", new class_2248());
    public static final class_2248 STRIPPED_BIRCH_WOOD = register("stripped_birch_wood", new class_2248());
    public static final class_2248 BIRCH_PLANKS = register("birch_planks", new class_2248());
    public static final class_2248 JUNGLE_LOG = register("jungle_log", new class_2248());
    public static final class_2248 JUNGLE_WOOD = register("jungle_wood", new class_2248());
    public static final class_2248 STRIPPED_JUNGLE_LOG = register("stripped_jungle_log", new class_2248());
    public static final class_2248 STRIPPED_JUNGLE_WOOD = register("stripped_jungle_wood", new class_2248());
    public static final class_2248 JUNGLE_PLANKS = register("jungle_planks", new class_2248());
    public static final class_2248 ACACIA_LOG = register("acacia_log", new class_2248());
    public static final class_2248 ACACIA_WOOD = register("acacia_wood", new class_2248());
    public static final class_2248 STRIPPED_ACACIA_LOG = register("stripped_acacia_log", new class_2248());
    public static final class_2248 STRIPPED_ACACIA_WOOD = register("stripped_acacia_wood", new class_2248());
    public static final class_2248 ACACIA_PLANKS = register("acacia_planks", new class_2248());
    public static final class_2248 DARK_OAK_LOG = register("dark_oak_log", new class_2248());
    public static final class_2248 DARK_OAK_WOOD = register("dark_oak_wood", new class_2248());
    public static final class_2248 STRIPPED_DARK_OAK_LOG = register("stripped_dark_oak_log", new class_2248());
    public static final class_2248 STRIPPED_DARK_OAK_WOOD = register("stripped_dark_oak_wood", new class_2248());
    public static final class_2248 DARK_OAK_PLANKS = register("dark_oak_planks", new class_2248());
    public static final class_2248 MANGROVE_LOG = register("mangrove_log", new class_2248());
    public static final class_2248 MANGROVE_WOOD = register("mangrove_wood", new class_2248());
    public static final class_2248 STRIPPED_MANGROVE_LOG = register("stripped_mangrove_log", new class_2248());
    public static final class_2248 STRIPPED_MANGROVE_WOOD = register("stripped_mangrove_wood", new class_2248());
    public static final class_2248 MANGROVE_PLANKS = register("mangrove_planks", new class_2248());
    public static final class_2248 CHERRY_LOG = register("cherry_log", new class_2248());
    public static final class_2248 CHERRY_WOOD = register("cherry_wood", new class_2248());
    public static final class_2248 STRIPPED_CHERRY_LOG = register("stripped_cherry_log", new class_2248());
    public static final class_2248 STRIPPED_CHERRY_WOOD = register("stripped_cherry_wood", new class_2248());
    public static final class_2248 CHERRY_PLANKS = register("cherry_planks", new class_2248());
    public static final class_2248 WHITE_WOOL = register("white_wool", new class_2248());
    public static final class_2248 WHITE_CARPET = register("white_carpet", new class_2248());
    public static final class_2248 WHITE_STAINED_GLASS = register("white_stained_glass", new class_2248());
    public static final class_2248 WHITE_STAINED_GLASS_PANE = register("white_stained_glass_pane", new class_2248());
    public static final class_2248 WHITE_TERRACOTTA = register("white_terracotta", new class_2248());
    public static final class_2248 WHITE_CONCRETE = register("white_concrete", new class_2248());
    public static final class_2346 WHITE_CONCRETE_POWDER = register("white_concrete_powder", new class_2346());
    public static final class_2244 WHITE_BED = register("white_bed", new class_2244("white"));
    public static final class_2248 ORANGE_WOOL = register("orange_wool", new class_2248());
    public static final class_2248 ORANGE_CARPET = register("orange_carpet", new class_2248());
    public static final class_2248 ORANGE_STAINED_GLASS = register("orange_stained_glass", new class_2248());
    public static final class_2248 ORANGE_STAINED_GLASS_PANE = register("orange_stained_glass_pane", new class_2248());
    public static final class_2248 ORANGE_TERRACOTTA = register("orange_terracotta", new class_2248());
    public static final class_2248 ORANGE_CONCRETE = register("orange_concrete", new class_2248());
    public static final class_2346 ORANGE_CONCRETE_POWDER = register("orange_concrete_powder", new class_2346());
    public static final class_2244 ORANGE_BED = register("orange_bed", new class_2244("orange"));
    public static final class_2248 MAGENTA_WOOL = register("magenta_wool", new class_2248());
    public static final class_2248 MAGENTA_CARPET = register("magenta_carpet", new class_2248());
    public static final class_2248 MAGENTA_STAINED_GLASS = register("magenta_stained_glass", new class_2248());
    public static final class_2248 MAGENTA_STAINED_GLASS_PANE = register("magenta_stained_glass_pane", new class_2248());
    public static final class_2248 MAGENTA_TERRACOTTA = register("magenta_terracotta", new class_2248());
    public static final class_2248 MAGENTA_CONCRETE = register("magenta_concrete", new class_2248());
    public static final class_2346 MAGENTA_CONCRETE_POWDER = register("magenta_concrete_powder", new class_2346());
    public static final class_2244 MAGENTA_BED = register("magenta_bed", new class_2244("magenta"));
    public static final class_2248 LIGHT_BLUE_WOOL = register("light_blue_wool", new class_2248());
    public static final class_2248 LIGHT_BLUE_CARPET = register("light_blue_carpet", new class_2248());
    public static final class_2248 LIGHT_BLUE_STAINED_GLASS = register("light_blue_stained_glass", new class_2248());
    public static final class_2248 LIGHT_BLUE_STAINED_GLASS_PANE = register("light_blue_stained_glass_pane", new class_2248());
    public static final class_2248 LIGHT_BLUE_TERRACOTTA = register("light_blue_terracotta", new class_2248());
    public static final class_2248 LIGHT_BLUE_CONCRETE = register("light_blue_concrete", new class_2248());
    public static final class_2346 LIGHT_BLUE_CONCRETE_POWDER = register("light_blue_concrete_powder", new class_2346());
    public static final class_2244 LIGHT_BLUE_BED = register("light_blue_bed", new class_2244("light_blue"));
    public static final class_2248 YELLOW_WOOL = register("yellow_wool", new class_2248());
    public static final class_2248 YELLOW_CARPET = register("yellow_carpet", new class_2248());
    public static final class_2248 YELLOW_STAINED_GLASS = register("yellow_stained_glass", new class_2248());
    public static final class_2248 YELLOW_STAINED_GLASS_PANE = register("yellow_stained_glass_pane", new class_2248());
    public static final class_2248 YELLOW_TERRACOTTA = register("yellow_terracotta", new class_2248());
    public static final class_2248 YELLOW_CONCRETE = register("yellow_concrete", new class_2248());
    public static final class_2346 YELLOW_CONCRETE_POWDER = register("yellow_concrete_powder", new class_2346());
    public static final class_2244 YELLOW_BED = register("yellow_bed", new class_2244("yellow"));
    public static final class_2248 LIME_WOOL = register("lime_wool", new class_2248());
    public static final class_2248 LIME_CARPET = register("lime_carpet", new class_2248());
    public static final class_2248 LIME_STAINED_GLASS = register("lime_stained_glass", new class_2248());
    public static final class_2248 LIME_STAINED_GLASS_PANE = register("lime_stained_glass_pane", new class_2248());
    public static final class_2248 LIME_TERRACOTTA = register("lime_terracotta", new class_2248());
    public static final class_2248 LIME_CONCRETE = register("lime_concrete", new class_2248());
    public static final class_2346 LIME_CONCRETE_POWDER = register("lime_concrete_powder", new class_2346());
    public static final class_2244 LIME_BED = register("lime_bed", new class_2244("lime"));
    public static final class_2248 PINK_WOOL = register("pink_wool", new class_2248());
    public static final class_2248 PINK_CARPET = register("pink_carpet", new class_2248());
    public static final class_2248 PINK_STAINED_GLASS = register("pink_stained_glass", new class_2248());
    public static final class_2248 PINK_STAINED_GLASS_PANE = register("pink_stained_glass_pane", new class_2248());
    public static final class_2248 PINK_TERRACOTTA = register("pink_terracotta", new class_2248());
    public static final class_2248 PINK_CONCRETE = register("pink_concrete", new class_2248());
    public static final class_2346 PINK_CONCRETE_POWDER = register("pink_concrete_powder", new class_2346());
    public static final class_2244 PINK_BED = register("pink_bed", new class_2244("pink"));
    public static final class_2248 GRAY_WOOL = register("gray_wool", new class_2248());
    public static final class_2248 GRAY_CARPET = register("gray_carpet", new class_2248());
    public static final class_2248 GRAY_STAINED_GLASS = register("gray_stained_glass", new class_2248());
    public static final class_2248 GRAY_STAINED_GLASS_PANE = register("gray_stained_glass_pane", new class_2248());
    public static final class_2248 GRAY_TERRACOTTA = register("gray_terracotta", new class_2248());
    public static final class_2248 GRAY_CONCRETE = register("gray_concrete", new class_2248());
    public static final class_2346 GRAY_CONCRETE_POWDER = register("gray_concrete_powder", new class_2346());
    public static final class_2244 GRAY_BED = register("gray_bed", new class_2244("gray"));
    public static final class_2248 LIGHT_GRAY_WOOL = register("light_gray_wool", new class_2248());
    public static final class_2248 LIGHT_GRAY_CARPET = register("light_gray_carpet", new class_2248());
    public static final class_2248 LIGHT_GRAY_STAINED_GLASS = register("light_gray_stained_glass", new class_2248());
    public static final class_2248 LIGHT_GRAY_STAINED_GLASS_PANE = register("light_gray_stained_glass_pane", new class_2248());
    public static final class_2248 LIGHT_GRAY_TERRACOTTA = register("light_gray_terracotta", new class_2248());
    public static final class_2248 LIGHT_GRAY_CONCRETE = register("light_gray_concrete", new class_2248());
    public static final class_2346 LIGHT_GRAY_CONCRETE_POWDER = register("light_gray_concrete_powder", new class_2346());
    public static final class_2244 LIGHT_GRAY_BED = register("light_gray_bed", new class_2244("light_gray"));
    public static final class_2248 CYAN_WOOL = register("cyan_wool", new class_2248());
    public static final class_2248 CYAN_CARPET = register("cyan_carpet", new class_2248());
    public static final class_2248 CYAN_STAINED_GLASS = register("cyan_stained_glass", new class_2248());
    public static final class_2248 CYAN_STAINED_GLASS_PANE = register("cyan_stained_glass_pane", new class_2248());
    public static final class_2248 CYAN_TERRACOTTA = register("cyan_terracotta", new class_2248());
    public static final class_2248 CYAN_CONCRETE = register("cyan_concrete", new class_2248());
    public static final class_2346 CYAN_CONCRETE_POWDER = register("cyan_concrete_powder", new class_2346());
    public static final class_2244 CYAN_BED = register("cyan_bed", new class_2244("cyan"));
    public static final class_2248 PURPLE_WOOL = register("purple_wool", new class_2248());
    public static final class_2248 PURPLE_CARPET = register("purple_carpet", new class_2248());
    public static final class_2248 PURPLE_STAINED_GLASS = register("purple_stained_glass", new class_2248());
    public static final class_2248 PURPLE_STAINED_GLASS_PANE = register("purple_stained_glass_pane", new class_2248());
    public static final class_2248 PURPLE_TERRACOTTA = register("purple_terracotta", new class_2248());
    public static final class_2248 PURPLE_CONCRETE = register("purple_concrete", new class_2248());
    public static final class_2346 PURPLE_CONCRETE_POWDER = register("purple_concrete_powder", new class_2346());
    public static final class_2244 PURPLE_BED = register("purple_bed", new class_2244("purple"));
    public static final class_2248 BLUE_WOOL = register("blue_wool", new class_2248());
    public static final class_2248 BLUE_CARPET = register("blue_carpet", new class_2248());
    public static final class_2248 BLUE_STAINED_GLASS = register("blue_stained_glass", new class_2248());
    public static final class_2248 BLUE_STAINED_GLASS_PANE = register("blue_stained_glass_pane", new class_2248());
    public static final class_2248 BLUE_TERRACOTTA = register("blue_terracotta", new class_2248());
    public static final class_2248 BLUE_CONCRETE = register("blue_concrete", new class_2248());
    public static final class_2346 BLUE_CONCRETE_POWDER = register("blue_concrete_powder", new class_2346());
    public static final class_2244 BLUE_BED = register("blue_bed", new class_2244("blue"));
    public static final class_2248 BROWN_WOOL = register("brown_wool", new class_2248());
    public static final class_2248 BROWN_CARPET = register("brown_carpet", new class_2248());
    public static final class_2248 BROWN_STAINED_GLASS = register("brown_stained_glass", new class_2248());
    public static final class_2248 BROWN_STAINED_GLASS_PANE = register("brown_stained_glass_pane", new class_2248());
    public static final class_2248 BROWN_TERRACOTTA = register("brown_terracotta", new class_2248());
    public static final class_2248 BROWN_CONCRETE = register("brown_concrete", new class_2248());
    public static final class_2346 BROWN_CONCRETE_POWDER = register("brown_concrete_powder", new class_2346());
    public static final class_2244 BROWN_BED = register("brown_bed", new class_2244("brown"));
    public static final class_2248 GREEN_WOOL = register("green_wool", new class_2248());
    public static final class_2248 GREEN_CARPET = register("green_carpet", new class_2248());
    public static final class_2248 GREEN_STAINED_GLASS = register("green_stained_glass", new class_2248());
    public static final class_2248 GREEN_STAINED_GLASS_PANE = register("green_stained_glass_pane", new class_2248());
    public static final class_2248 GREEN_TERRACOTTA = register("green_terracotta", new class_2248());
    public static final class_2248 GREEN_CONCRETE = register("green_concrete", new class_2248());
    public static final class_2346 GREEN_CONCRETE_POWDER = register("green_concrete_powder", new class_2346());
    public static final class_2244 GREEN_BED = register("green_bed", new class_2244("green"));
    public static final class_2248 RED_WOOL = register("red_wool", new class_2248());
    public static final class_2248 RED_CARPET = register("red_carpet", new class_2248());
    public static final class_2248 RED_STAINED_GLASS = register("red_stained_glass", new class_2248());
    public static final class_2248 RED_STAINED_GLASS_PANE = register("red_stained_glass_pane", new class_2248());
    public static final class_2248 RED_TERRACOTTA = register("red_terracotta", new class_2248());
    public static final class_2248 RED_CONCRETE = register("red_concrete", new class_2248());
    public static final class_2346 RED_CONCRETE_POWDER = register("red_concrete_powder", new class_2346());
    public static final class_2244 RED_BED = register("red_bed", new class_2244("red"));
    public static final class_2248 BLACK_WOOL = register("black_wool", new class_2248());
    public static final class_2248 BLACK_CARPET = register("black_carpet", new class_2248());
    public static final class_2248 BLACK_STAINED_GLASS = register("black_stained_glass", new class_2248());
    public static final class_2248 BLACK_STAINED_GLASS_PANE = register("black_stained_glass_pane", new class_2248());
    public static final class_2248 BLACK_TERRACOTTA = register("black_terracotta", new class_2248());
    public static final class_2248 BLACK_CONCRETE = register("black_concrete", new class_2248());
    public static final class_2346 BLACK_CONCRETE_POWDER = register("black_concrete_powder", new class_2346());
    public static final class_2244 BLACK_BED = register("black_bed", new class_2244("black"));
    public static final class_2508 OAK_SIGN = register("oak_sign", new class_2508());
    public static final class_2551 OAK_WALL_SIGN = register("oak_wall_sign", new class_2551());
    public static final class_7713 OAK_HANGING_SIGN = register("oak_hanging_sign", new class_7713());
    public static final class_2508 SPRUCE_SIGN = register("spruce_sign", new class_2508());
    public static final class_2551 SPRUCE_WALL_SIGN = register("spruce_wall_sign", new class_2551());
    public static final class_2211 BAMBOO = register("bamboo", new class_2211());
    public static final class_2266 CACTUS = register("cactus", new class_2266());
    public static final class_2279 CHORUS_FLOWER = register("chorus_flower", new class_2279());
    public static final class_2283 CHORUS_PLANT = register("chorus_plant", new class_2283());
    public static final class_2391 KELP_PLANT = register("kelp_plant", new class_2391());
    public static final class_2393 KELP = register("kelp", new class_2393());
    public static final class_2523 SUGAR_CANE = register("sugar_cane", new class_2523());
    public static final class_3736 SCAFFOLDING = register("scaffolding", new class_3736());

    /** CRAFTING_TABLE */
    public static final class_2248 field_9980 = CRAFTING_TABLE;
    /** fallback block of a special: glass */
    public static final class_2248 field_10033 = GLASS;
    /** AIR */
    public static final class_2248 field_10124 = AIR;
    /** protection-wall block: sandstone */
    public static final class_2248 field_10361 = SANDSTONE;
    /** TNT */
    public static final class_2248 field_10375 = TNT;
    /** ENDER_CHEST */
    public static final class_2248 field_10443 = ENDER_CHEST;
    /** the block a trap is placed as: tripwire */
    public static final class_2248 field_10589 = TRIPWIRE;
    /** a crafting station: smithing table */
    public static final class_2248 field_16329 = SMITHING_TABLE;
    /** a crafting station: loom */
    public static final class_2248 field_16335 = LOOM;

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
