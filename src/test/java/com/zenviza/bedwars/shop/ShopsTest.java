/*
 * Tests Shops on a fresh config folder. The first load writes the standard shop as version 3. A
 * default.json that fails to parse is kept while the standard shop is still served. A custom shop
 * comes back intact after save and load. An older shop file without a version is migrated: it is
 * backed up beside itself, then rewritten with the version and the current data version.
 */
package com.zenviza.bedwars.shop;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenviza.bedwars.ModFiles;
import com.zenviza.bedwars.util.ItemData;
import com.zenviza.bedwars.util.Ui;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.junit.jupiter.api.Test;

class ShopsTest {

    @Test
    void firstLoadWritesTheStandardShop() throws Exception {
        Path dir = ModFiles.fresh();
        Shops.load();
        // Ids are the lower-case shop names; after a first load only "default" exists.
        assertEquals(java.util.List.of("default"), Shops.ids());
        JsonObject saved = JsonParser.parseString(Files.readString(dir.resolve("shops/default.json"))).getAsJsonObject();
        assertEquals(3, saved.get("version").getAsInt());
        // get ignores case.
        Shop shop = Shops.get("DEFAULT");
        assertNotNull(shop.at(49));
        for (ShopCategory c : shop.categories) {
            assertTrue(Ui.hasCustomName(c.icon));
            // Every category sits on a slot from 0 to 52 and holds at most 36 items.
            assertTrue(c.slot >= 0 && c.slot < 53 && c.items.size() <= 36);
            for (ShopItem i : c.items) assertFalse(i.stack.method_7960(), "unknown item in the standard shop");
        }
        // Every special but NONE is sold, each on an item type of its own.
        java.util.Set<Object> types = new java.util.HashSet<>();
        java.util.Set<Special> sold = java.util.EnumSet.noneOf(Special.class);
        for (ShopCategory c : shop.categories) for (ShopItem i : c.items) {
            // sold.add stops a special listed twice from being checked twice. types.add fails if
            // two different specials share one item type.
            if (i.special != Special.NONE && sold.add(i.special)) assertTrue(types.add(i.stack.method_7909()));
        }
        // Together with the check above, this means every Special except NONE is sold.
        assertEquals(Special.values().length - 1, sold.size());
    }

    @Test
    void brokenDefaultShopFileIsKept() throws Exception {
        Path dir = ModFiles.fresh();
        Files.createDirectories(dir.resolve("shops"));
        Files.writeString(dir.resolve("shops/default.json"), "{\"categories\":[");
        Shops.load();
        // The standard shop, with its Pickaxes category on slot 49, is served even though its file
        // could not be read.
        assertNotNull(Shops.get("default").at(49));
        assertEquals("{\"categories\":[", Files.readString(dir.resolve("shops/default.json")));
    }

    @Test
    void savedShopLoadsBackTheSame() throws Exception {
        ModFiles.fresh();
        Shops.load();
        Shop s = Shops.create("Custom", false);
        ShopCategory c = new ShopCategory(new class_1799(class_1802.field_8341), 7);
        ShopItem item = new ShopItem(new class_1799(class_1802.field_19044).method_46651(16));
        item.price = 12;
        item.resource = "gold";
        item.colorByTeam = true;
        item.special = Special.TNT_SHEEP;
        c.items.add(item);
        s.categories.add(c);
        // Loading again after saving re-reads the file, so every field checked below has been
        // through JSON.
        Shops.save(s);
        Shops.load();
        ShopCategory back = Shops.get("custom").at(7);
        assertTrue(back.icon.method_31574(class_1802.field_8341));
        ShopItem i = back.items.get(0);
        assertEquals(16, i.stack.method_7947());
        assertEquals(12, i.price);
        assertEquals("gold", i.resource);
        assertTrue(i.colorByTeam);
        assertEquals(Special.TNT_SHEEP, i.special);
        // No category sits on slot 8, so at returns null.
        assertNull(Shops.get("custom").at(8));
    }

    @Test
    void olderShopFileIsMigrated() throws Exception {
        Path dir = ModFiles.fresh();
        Path shops = dir.resolve("shops");
        Files.createDirectories(shops);
        // An old-format shop with no version field: stacks are NBT text with a Count byte, and the
        // special is stored in the stack's tag.
        String old = "{\"categories\":[{\"icon\":\"{id:\\\"minecraft:sandstone\\\",Count:1b,tag:{display:{Name:'{\\\"text\\\":\\\"Blocks\\\"}'}}}\","
                + "\"slot\":0,\"items\":[{\"stack\":\"{id:\\\"minecraft:sandstone\\\",Count:8b,tag:{BedWarsSpecial:\\\"trap\\\"}}\","
                + "\"price\":2,\"resource\":\"bronze\"}]}]}";
        Files.writeString(shops.resolve("old.json"), old);
        Shops.load();
        Shop s = Shops.get("old");
        ShopCategory blocks = s.at(0);
        assertTrue(blocks.icon.method_31574(class_1802.field_8341));
        assertTrue(Ui.hasCustomName(blocks.icon));
        ShopItem i = blocks.items.get(0);
        assertTrue(i.stack.method_31574(class_1802.field_8341));
        assertEquals(8, i.stack.method_7947());
        // After migration the sandstone item is marked colorByTeam, though the old file had no
        // such field.
        assertTrue(i.colorByTeam);
        // The special moves from the old tag to wherever Special.of reads it.
        assertEquals(Special.TRAP, Special.of(i.stack));
        // Migration also adds the Pickaxes category on slot 49.
        assertNotNull(s.at(49));
        // The original text is kept unchanged in a .bak file next to the shop file.
        assertEquals(old, Files.readString(shops.resolve("old.json.forge-1.20.1.bak")));
        JsonObject now = JsonParser.parseString(Files.readString(shops.resolve("old.json"))).getAsJsonObject();
        assertEquals(3, now.get("version").getAsInt());
        // The rewritten file records the current data version as well as version 3.
        assertEquals(ItemData.currentDataVersion(), now.get("dataVersion").getAsInt());
    }
}
