/*
 * Keeps the loaded shops in a map sorted by lower-case id, filled by load() from the JSON files in
 * the shops folder under the config directory. load() reads each file's categories, skips broken
 * ones, upgrades shops with an older file or item data version through migrate(), and writes those
 * back through save(), which always stamps the current versions. get() falls back to the default
 * shop, which load() puts in the map when no default file loaded. create() and reset() replace a
 * shop both in memory and on disk.
 */
package com.zenviza.bedwars.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenviza.bedwars.BedWarsMod;
import com.zenviza.bedwars.config.JsonFiles;
import com.zenviza.bedwars.util.ItemData;
import com.zenviza.bedwars.util.Ui;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1810;

/**
 * Shop files under shops/. shops/default.json is created when it is missing.
 */
public final class Shops {

    public static final String DEFAULT = "default";
    /**
     * The current file format; files with a lower version are migrated and then saved again.
     */
    private static final int VERSION = 3;

    /** Upgrades a shop written by an older file version, in place. */
    private static void migrate(Shop shop, int from) {
        // Each step tests from against its own version, so a version 1 file runs both steps in
        // order.
        if (from < 2) {
            for (ShopCategory c : shop.categories) {
                // Old sandstone stacks become concrete, coloured by team when bought.
                if (c.icon.method_31574(class_1802.field_20384)) {
                    c.icon = new class_1799(class_1802.field_8341.method_40131(), c.icon.method_7947(),
                            c.icon.method_57380());
                }
                for (ShopItem i : c.items) {
                    // Stacks with a custom name are left as they are.
                    if (i.stack.method_31574(class_1802.field_20384) && !Ui.hasCustomName(i.stack)) {
                        i.stack = new class_1799(class_1802.field_8341.method_40131(), i.stack.method_7947(),
                                i.stack.method_57380());
                        i.colorByTeam = true;
                    }
                }
            }
            BedWarsMod.LOGGER.info("Updated shop {}: sandstone blocks are now team-coloured concrete", shop.id);
        }
        if (from < 3) {
            // Add the Pickaxes category, unless the shop already sells pickaxes or slot 49 is taken.
            boolean hasPicks = false;
            for (ShopCategory c : shop.categories) {
                // A pickaxe anywhere, as a category icon or as an item, counts.
                if (c.icon.method_7909() instanceof class_1810) hasPicks = true;
                for (ShopItem i : c.items) if (i.stack.method_7909() instanceof class_1810) hasPicks = true;
            }
            if (!hasPicks && shop.at(49) == null) {
                DefaultShop.pickaxes(shop);
                BedWarsMod.LOGGER.info("Updated shop {}: added the Pickaxes category", shop.id);
            }
        }
    }

    /**
     * The TreeMap keeps ids() in sorted order.
     */
    private static final Map<String, Shop> SHOPS = new TreeMap<>();

    private Shops() { }

    private static Path dir() {
        Path d = JsonFiles.dir().resolve("shops");
        // A failure to create the folder is ignored; listing it in load() then fails and is
        // logged.
        try { Files.createDirectories(d); } catch (Exception ignored) { }
        return d;
    }

    public static void load() {
        // Clearing first removes shops whose files are gone when load() runs again.
        SHOPS.clear();
        try (Stream<Path> files = Files.list(dir())) {
            for (Path p : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                // The id is the file name without .json, lower-cased, so two files differing only
                // in case map to one id and the later one listed wins.
                String id = p.getFileName().toString().replace(".json", "").toLowerCase(Locale.ROOT);
                JsonElement el = JsonFiles.read("shops/" + p.getFileName());
                if (el == null || !el.isJsonObject()) continue;
                Shop shop = new Shop(id);
                JsonObject root = el.getAsJsonObject();
                // A missing version counts as 1, so such files go through every migration step.
                int version = root.has("version") ? root.get("version").getAsInt() : 1;
                // Files without dataVersion are read as 1.20.1 data.
                int dataVersion = root.has("dataVersion") ? root.get("dataVersion").getAsInt() : ItemData.FORGE_1_20_1_DATA_VERSION;
                for (JsonElement ce : root.getAsJsonArray("categories")) {
                    try {
                        ShopCategory cat = ShopCategory.fromJson(ce.getAsJsonObject(), dataVersion);
                        // None of the category's items exist on this server: leave the category out.
                        if (cat.items.isEmpty() && !ce.getAsJsonObject().getAsJsonArray("items").isEmpty()) {
                            BedWarsMod.LOGGER.warn(
                                    "Shop {}: left out a category at slot {} - none of its items exist on this server",
                                    id, cat.slot);
                            continue;
                        }
                        shop.categories.add(cat);
                    } catch (Exception ex) {
                        // A bad category drops only itself; the rest of the shop still loads.
                        BedWarsMod.LOGGER.warn("Skipping a broken category in shop {}: {}", id, ex.getMessage());
                    }
                }
                if (version < VERSION) migrate(shop, version);
                // Saving stamps the current versions, so the upgrade and the backup happen once
                // per file.
                if (version < VERSION || dataVersion < ItemData.currentDataVersion()) {
                    if (dataVersion < ItemData.currentDataVersion()) {
                        try {
                            // Keep a copy of the old file before it is overwritten.
                            Files.copy(p, p.resolveSibling(p.getFileName() + ".forge-1.20.1.bak"),
                                    StandardCopyOption.REPLACE_EXISTING);
                        } catch (Exception ignored) { }
                        BedWarsMod.LOGGER.info("Shop {} was from an older Minecraft version: "
                                + "its items were upgraded (old file kept as .bak)", id);
                    }
                    save(shop);
                }
                SHOPS.put(id, shop);
            }
        } catch (Exception e) {
            // An error here stops the remaining files from loading, but shops already read stay in
            // the map.
            BedWarsMod.LOGGER.error("Couldn't load shops", e);
        }

        // The default shop is created when no default file loaded, and saved only when there is no
        // such file; an existing file, even a broken one, is never overwritten here.
        if (!SHOPS.containsKey(DEFAULT)) {
            Shop s = DefaultShop.create(DEFAULT);
            SHOPS.put(DEFAULT, s);
            if (!Files.exists(dir().resolve(DEFAULT + ".json"))) save(s);
        }
    }

    public static void save(Shop shop) {
        JsonObject o = new JsonObject();
        JsonArray arr = new JsonArray();
        for (ShopCategory c : shop.categories) arr.add(c.toJson());
        o.add("categories", arr);
        o.addProperty("version", VERSION);
        o.addProperty("dataVersion", ItemData.currentDataVersion());
        JsonFiles.write("shops/" + shop.id + ".json", o);
    }

    /** The shop with this id, or the default one when there is none. */
    public static Shop get(String id) {
        // Example: get("Arena") looks up "arena"; a null or unknown id returns the default shop
        // instead.
        Shop s = id == null ? null : SHOPS.get(id.toLowerCase(Locale.ROOT));
        return s != null ? s : SHOPS.get(DEFAULT);
    }

    public static boolean exists(String id) {
        // Unlike get, a null id throws here, from toLowerCase.
        return SHOPS.containsKey(id.toLowerCase(Locale.ROOT));
    }

    public static Shop create(String id, boolean fromDefault) {
        // An existing shop with the same id is replaced in the map and its file overwritten.
        Shop s = fromDefault ? DefaultShop.create(id.toLowerCase(Locale.ROOT))
                : new Shop(id.toLowerCase(Locale.ROOT));
        SHOPS.put(s.id, s);
        save(s);
        return s;
    }

    public static void reset(String id) {
        // Resetting means creating the shop anew from the default contents, which overwrites its
        // file.
        create(id, true);
    }

    public static List<String> ids() {
        // A copy of the ids, in the TreeMap's sorted order.
        return new ArrayList<>(SHOPS.keySet());
    }
}
