/*
 * Builds the standard shop in code: seven categories on slots 10 to 16, then a Pickaxes category
 * on slot 49, each filled with items given by registry id, count per purchase, price and resource
 * name. category registers a named icon on the shop, add appends a priced ShopItem to a category
 * and returns it so the caller can set colorByTeam, and special does the same for a single item
 * tagged with a Special and renamed after it. The order of the calls is the list order of
 * categories and items, which is the order the menus draw them in.
 */
package com.zenviza.bedwars.shop;

import com.zenviza.bedwars.util.Msg;
import com.zenviza.bedwars.util.Ui;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** The standard shop, written as shops/default.json when none exists. */
public final class DefaultShop {

    private DefaultShop() {}

    /**
     * Categories are appended to shop.categories in call order. The id is only stored on the new
     * Shop; nothing in this method depends on it.
     */
    public static Shop create(String id) {
        Shop shop = new Shop(id);

        // Concrete, wool and glass are coloured by the buyer's team (TeamColor.colorize).
        ShopCategory blocks = category(shop, "white_concrete", "&fBlocks", 10);
        // The add arguments are item id, count per purchase, price and resource, so here 2
        // concrete blocks cost 1 bronze. add returns the entry it just added, which lets the flag
        // be set on that entry alone.
        add(blocks, "white_concrete", 2, 1, "bronze").colorByTeam = true;
        add(blocks, "white_wool", 4, 2, "bronze").colorByTeam = true;
        add(blocks, "glass", 1, 4, "bronze").colorByTeam = true;
        add(blocks, "end_stone", 1, 8, "bronze");
        add(blocks, "ladder", 1, 1, "bronze");
        add(blocks, "obsidian", 1, 4, "gold");
        add(blocks, "tnt", 1, 3, "gold");

        ShopCategory weapons = category(shop, "golden_sword", "&cWeapons", 11);
        add(weapons, "stick", 1, 8, "bronze");
        add(weapons, "stone_sword", 1, 1, "iron");
        add(weapons, "iron_sword", 1, 5, "gold");
        add(weapons, "diamond_sword", 1, 2, "diamond");

        ShopCategory armour = category(shop, "chainmail_chestplate", "&9Armour", 12);
        add(armour, "leather_helmet", 1, 1, "bronze").colorByTeam = true;
        add(armour, "leather_chestplate", 1, 2, "bronze").colorByTeam = true;
        add(armour, "leather_leggings", 1, 1, "bronze").colorByTeam = true;
        add(armour, "leather_boots", 1, 1, "bronze").colorByTeam = true;
        add(armour, "chainmail_chestplate", 1, 2, "iron");
        add(armour, "iron_chestplate", 1, 8, "iron");

        ShopCategory tools = category(shop, "stone_axe", "&7Tools", 13);
        add(tools, "wooden_axe", 1, 4, "bronze");
        add(tools, "stone_axe", 1, 2, "iron");
        add(tools, "iron_axe", 1, 2, "gold");
        add(tools, "shears", 1, 20, "bronze");

        ShopCategory bows = category(shop, "bow", "&6Bows", 14);
        add(bows, "bow", 1, 3, "gold");
        // Arrows come 4 to a purchase for 1 iron; every other bow-category entry is sold singly.
        add(bows, "arrow", 4, 1, "iron");

        ShopCategory food = category(shop, "cooked_beef", "&aFood", 15);
        add(food, "apple", 1, 1, "bronze");
        add(food, "cooked_beef", 1, 2, "bronze");
        add(food, "golden_apple", 1, 2, "gold");

        // Each special on its own item type, since cooldowns are kept per item type.
        ShopCategory specials = category(shop, "blaze_rod", "&dSpecials", 16);
        // Every special is sold one at a time, since special passes a count of 1 to add.
        special(specials, "gunpowder", Special.WARP_POWDER, 3, "iron");
        special(specials, "string", Special.TRAP, 3, "iron");
        special(specials, "iron_boots", Special.MAGNET_SHOES, 8, "iron");
        special(specials, "compass", Special.TRACKER, 5, "iron");
        special(specials, "blaze_rod", Special.RESCUE_PLATFORM, 1, "gold");
        special(specials, "ender_eye", Special.ARROW_BLOCKER, 2, "iron");
        special(specials, "clay_ball", Special.PROTECTION_WALL, 1, "gold");
        special(specials, "iron_golem_spawn_egg", Special.GOLEM, 1, "emerald");
        special(specials, "sheep_spawn_egg", Special.TNT_SHEEP, 2, "gold");
        special(specials, "fire_charge", Special.THROWABLE_FIREBALL, 4, "iron");

        // Pickaxes goes in last, after the specials. It is a public method of its own and can add
        // the same category to any Shop.
        pickaxes(shop);
        return shop;
    }

    /** Adds the Pickaxes category at slot 49. */
    public static void pickaxes(Shop shop) {
        ShopCategory picks = category(shop, "iron_pickaxe", "&bPickaxes", 49);
        add(picks, "wooden_pickaxe", 1, 4, "bronze");
        add(picks, "stone_pickaxe", 1, 2, "iron");
        add(picks, "iron_pickaxe", 1, 1, "gold");
        add(picks, "diamond_pickaxe", 1, 1, "diamond");
    }

    /**
     * Looks the id up in the item registry. method_60656 puts a bare path such as "glass" into the
     * minecraft namespace. A name the registry doesn't know is not checked here; ShopsTest asserts
     * that no stack in the standard shop is empty.
     */
    private static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60656(id));
    }

    private static ShopCategory category(Shop shop, String icon, String name, int slot) {
        // The category's name is stored only as the icon's custom name, so Ui.named must run
        // before the category is used.
        ShopCategory c = new ShopCategory(Ui.named(item(icon), name), slot);
        shop.categories.add(c);
        return c;
    }

    private static ShopItem add(ShopCategory c, String id, int count, int price, String resource) {
        // method_46651 gives a copy of the new stack with the requested count, so each entry holds
        // a stack of its own with count set, e.g. 4 for white_wool.
        ShopItem i = new ShopItem(new class_1799(item(id)).method_46651(count));
        i.price = price;
        i.resource = resource;
        c.items.add(i);
        return i;
    }

    private static void special(ShopCategory c, String id, Special special, int price, String resource) {
        // The entry is added through add first, so it already carries price and resource before
        // the special is set on it.
        ShopItem i = add(c, id, 1, price, resource);
        i.special = special;
        // The sold stack carries the special's name, so buyers can tell it apart from a plain item.
        Ui.named(i.stack, Msg.c("&e" + special.display));
    }
}
