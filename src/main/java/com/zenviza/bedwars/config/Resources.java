/*
 * Keeps an in-memory registry of resource types keyed by name, filled by load() from
 * resources.json, which holds an array of objects. When nothing usable loads, five built-in types
 * are used instead. get and remove lowercase the name they are given, while add stores whatever
 * t.name holds, so entries added with uppercase names cannot be found again. remove and add change
 * only memory, and save() must be called to write the registry back.
 */
package com.zenviza.bedwars.config;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_124;

/** Resource types. Stored in config/bedwars/. */
public final class Resources {

    private static final String FILE = "resources.json";

    /**
     * Insertion order is kept, so all() and names() follow file order. A duplicate name replaces
     * the earlier value but keeps its first position.
     */
    private static final Map<String, ResourceType> TYPES = new LinkedHashMap<>();

    private Resources() {}

    /** Loads them. When there are none, makes the usual set. */
    public static void load() {
        // Clearing first means a reload drops types that were removed from the file.
        TYPES.clear();
        JsonElement el = JsonFiles.read(FILE);
        if (el != null && el.isJsonArray()) {
            for (JsonElement e : el.getAsJsonArray()) {
                // Each entry has its own try. A non-object entry, a missing name, item, interval
                // or color (Gson returns null, then a NullPointerException), or a wrong value type
                // skips only that entry.
                try {
                    JsonObject o = e.getAsJsonObject();
                    class_124 color = class_124.method_533(o.get("color").getAsString());
                    // The name is lowercased so it matches the lowercased lookups in get and
                    // remove. When spread is absent it falls back to 1.
                    add(new ResourceType(
                            o.get("name").getAsString().toLowerCase(Locale.ROOT),
                            o.get("item").getAsString(),
                            o.get("interval").getAsDouble(),
                            color == null ? class_124.field_1068 : color,
                            o.has("spread") ? o.get("spread").getAsDouble() : 1));
                } catch (Exception ignored) {}
            }
        }
        // Also reached when the file is unreadable or every entry was skipped. save() writes
        // these five only when there is no file, so a broken one is kept for the admin to fix.
        if (TYPES.isEmpty()) {
            add(new ResourceType("bronze",  "minecraft:brick",         1.0,  class_124.field_1079, 1));
            add(new ResourceType("iron",    "minecraft:iron_ingot",    10.0,  class_124.field_1080,     1));
            add(new ResourceType("gold",    "minecraft:gold_ingot",    20.0, class_124.field_1065,     1));
            add(new ResourceType("diamond", "minecraft:diamond",       30.0,class_124.field_1075,     1));
            add(new ResourceType("emerald", "minecraft:emerald",       60.0,class_124.field_1060,    1));
            if (!Files.exists(JsonFiles.dir().resolve(FILE))) save();
        }
    }

    /**
     * Writes every current type, including the built-in defaults, in map order, with spread always
     * present.
     */
    public static void save() {
        JsonArray arr = new JsonArray();
        for (ResourceType t : TYPES.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", t.name);
            o.addProperty("item", t.itemId);
            o.addProperty("interval", t.interval);
            o.addProperty("color", t.color.method_537());
            o.addProperty("spread", t.spread);
            arr.add(o);
        }
        JsonFiles.write(FILE, arr);
    }

    /**
     * The name is not lowercased here. An existing entry with the same name is replaced.
     */
    public static void add(ResourceType t) {
        TYPES.put(t.name, t);
    }

    /** Removes one. */
    public static boolean remove(String name) {
        // Returns true only when an entry was actually removed, for example remove("IRON") after
        // loading "iron".
        return TYPES.remove(name.toLowerCase(Locale.ROOT)) != null;
    }

    /** null when it doesn't exist. */
    public static ResourceType get(String name) {
        // A null name yields null instead of throwing.
        return name == null ? null : TYPES.get(name.toLowerCase(Locale.ROOT));
    }

    public static List<ResourceType> all() {
        // Returns a copy, so callers can iterate while the registry is reloaded or edited.
        return new ArrayList<>(TYPES.values());
    }

    public static List<String> names() {
        return new ArrayList<>(TYPES.keySet());
    }
}
