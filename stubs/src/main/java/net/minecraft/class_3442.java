// Stand-in for Minecraft 1.21.1's ServerStatHandler (class_3442): plain working replacement, not the game.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * A player's statistics, saved as JSON: {"stats":{"minecraft:custom":{"minecraft:leave_game":1}}}.
 */
public class class_3442 extends class_3469 {

    /**
     * Reads nothing when created, unlike the game's handler, which loads its file in the
     * constructor.
     */
    public class_3442() {
    }

    /** Replaces the counts with those of the file, if it exists. */
    public void load(Path file) {
        if (!Files.isRegularFile(file)) return;
        try {
            JsonObject root = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
            counts.clear();
            JsonObject stats = root.has("stats") ? root.getAsJsonObject("stats") : new JsonObject();
            for (Map.Entry<String, JsonElement> type : stats.entrySet()) {
                class_3448<?> t = class_3448.byId(type.getKey());
                if (t == null) continue;
                for (Map.Entry<String, JsonElement> e : type.getValue().getAsJsonObject().entrySet()) {
                    class_3445<?> stat = t.statFromString(e.getKey());
                    if (stat != null) counts.put(stat, e.getValue().getAsInt());
                }
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("Could not read stats " + file + ": " + e);
        }
    }

    /**
     * Writes no DataVersion beside the stats, unlike the game's handler, which records it so the
     * data fixer can upgrade the file later.
     */
    public void save(Path file) {
        JsonObject stats = new JsonObject();
        for (Map.Entry<class_3445<?>, Integer> e : counts.entrySet()) {
            String type = e.getKey().getType().getId();
            if (!stats.has(type)) stats.add(type, new JsonObject());
            stats.getAsJsonObject(type).addProperty(String.valueOf(e.getKey().getValue()), e.getValue());
        }
        JsonObject root = new JsonObject();
        root.add("stats", stats);
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, root.toString(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.err.println("Could not write stats " + file + ": " + e);
        }
    }
}
