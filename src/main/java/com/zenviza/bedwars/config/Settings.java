package com.zenviza.bedwars.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenviza.bedwars.BedWarsMod;
import com.zenviza.bedwars.arena.Arena;

import java.nio.file.Files;
import java.util.EnumMap;
import java.util.Map;

/**
 * The values of all the settings.
 *
 * Where a value comes from, in this order:
 *   1. the arena's own config - wins for this one arena
 *   2. config/bedwars/config.json - what the admin configured for all arenas
 *   3. the standard in the Setting list - when nothing was configured
 */
public final class Settings {

    private static final String FILE = "config.json";

    private static final Map<Setting, Object> VALUES = new EnumMap<>(Setting.class);

    private Settings() {}

    /** Loads config/bedwars/config.json. When theres none, one is created and filled with the standards. */
    public static void load() {
        VALUES.clear();
        JsonElement el = JsonFiles.read(FILE);
        // read() returns null for a missing file and for a broken one alike, so the existence
        // check tells them apart. A file that parses but isn't a JSON object isn't caught here and
        // is rewritten by save() below.
        if (el == null && Files.exists(JsonFiles.dir().resolve(FILE))) {
            BedWarsMod.LOGGER.error("config/bedwars/{} has a mistake in it - using default settings until it's fixed", FILE);
            return; // not saving - otherwise everything the admin typed would be wiped out
        }
        if (el != null && el.isJsonObject()) {
            JsonObject o = el.getAsJsonObject();
            for (Setting s : Setting.values()) {
                if (!o.has(s.key)) continue;
                try {
                    // Gson reads a string in a switch as true only when it is "true". A fractional
                    // number is cut to an int (2.5 becomes 2). Text that isn't a number throws and
                    // keeps the standard.
                    Object v = s.isBool()   ? o.get(s.key).getAsBoolean()
                            : s.isChoice() ? s.parse(o.get(s.key).getAsString())
                            : o.get(s.key).getAsInt();
                    if (v != null) VALUES.put(s, v);
                } catch (Exception ignored) {} // broken = standard
            }
        }
        // Keys that aren't in Setting are dropped when the file is rewritten.
        save(); // writes all of them into it - now the file can be filled out
    }

    public static void save() {
        JsonObject o = new JsonObject();
        for (Setting s : Setting.values()) {
            Object v = global(s);
            if (v instanceof Boolean b) o.addProperty(s.key, b);
            else if (v instanceof String str) o.addProperty(s.key, str);
            else o.addProperty(s.key, (Integer) v);
        }
        JsonFiles.write(FILE, o);
    }

    /** The value for all arenas. */
    public static Object global(Setting s) {
        return VALUES.getOrDefault(s, s.def);
    }

    /**
     * value isn't checked against the setting's type.
     */
    public static void setGlobal(Setting s, Object value) {
        VALUES.put(s, value);
        save();
    }

    /** The value that counts for this arena - the arena's own config wins. */
    public static Object get(Setting s, Arena arena) {
        if (arena != null) {
            // Matched by exact key, unlike the case-insensitive Setting.byKey.
            String raw = arena.config.get(s.key);
            if (raw != null) {
                Object v = s.parse(raw);
                if (v != null) return v; // set but not allowed = the global value
            }
        }
        return global(s);
    }

    public static boolean bool(Setting s, Arena arena) {
        Object v = get(s, arena);
        // A value of the wrong type falls back to the standard, not to the global value.
        return v instanceof Boolean b ? b : (Boolean) s.def;
    }

    public static String text(Setting s, Arena arena) {
        Object v = get(s, arena);
        return v instanceof String str ? str : String.valueOf(s.def);
    }

    /** "auto" - everyone who joins the server goes into the waiting lobby. */
    public static boolean autoWaiting(Arena arena) {
        return "auto".equals(text(Setting.WAITING_PHASE, arena));
    }

    public static int integer(Setting s, Arena arena) {
        Object v = get(s, arena);
        return v instanceof Integer i ? i : (Integer) s.def;
    }
}
