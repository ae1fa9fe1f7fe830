// Stand-in for Minecraft 1.21.1's PlayerAdvancementTracker (class_2985): plain working replacement, not the game.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

/**
 * A player's advancement progress. Completing an advancement announces it to everyone in chat
 * when the game rule announceAdvancements is on.
 */
public class class_2985 {
    /** owner */
    private class_3222 field_13391;
    private final Map<String, class_167> progress = new LinkedHashMap<>();

    public class_2985(class_3222 owner) {
        this.field_13391 = owner;
    }

    public class_3222 owner() {
        return field_13391;
    }

    /** getProgress */
    public class_167 method_12882(class_8779 advancement) {
        return progress.computeIfAbsent(advancement.comp_1919().toString(),
                k -> new class_167(advancement.comp_1920().comp_1913().keySet()));
    }

    /** grantCriterion: true if the criterion was not obtained before. */
    public boolean method_12878(class_8779 advancement, String criterion) {
        class_167 p = method_12882(advancement);
        boolean wasDone = p.method_740();
        if (!p.obtain(criterion)) return false;
        // Unlike the game, completing an advancement grants no rewards here, and the chat line is
        // plain English text built from the account name rather than the game's translated
        // advancement message.
        if (!wasDone && p.method_740()) {
            String name = field_13391.method_5820();
            MinecraftServer server = MinecraftServer.current();
            if (server != null && advancement.comp_1920().announces()
                    && server.method_3767().method_8355(class_1928.field_19409)) {
                server.method_3760().broadcast(class_2561.method_43470(
                        name + " has made the advancement [" + advancement.comp_1920().title() + "]"));
            }
        }
        return true;
    }

    /** revokeCriterion: true if the criterion was obtained before. */
    public boolean method_12883(class_8779 advancement, String criterion) {
        return method_12882(advancement).reset(criterion);
    }

    /** Grants every criterion of the advancement (the console's grant); true if anything changed. */
    public boolean grantAll(class_8779 advancement) {
        boolean any = false;
        for (String c : advancement.comp_1920().comp_1913().keySet()) any |= method_12878(advancement, c);
        return any;
    }

    /** Reads the progress file: {"minecraft:story/mine_stone":["get_stone"], ...}. */
    public void load(Path file) {
        progress.clear();
        if (!Files.isRegularFile(file)) return;
        try {
            // This file format holds only the obtained criterion names per advancement, unlike the
            // game's file, which stores a timestamp per criterion, a done flag and a DataVersion.
            JsonObject root = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                class_8779 adv = class_8779.byId(e.getKey());
                if (adv == null) continue;
                class_167 p = method_12882(adv);
                for (JsonElement c : e.getValue().getAsJsonArray()) p.obtain(c.getAsString());
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("Could not read advancements " + file + ": " + e);
        }
    }

    public void save(Path file) {
        JsonObject root = new JsonObject();
        for (Map.Entry<String, class_167> e : progress.entrySet()) {
            if (!e.getValue().isAnyObtained()) continue;
            JsonArray arr = new JsonArray();
            for (String c : e.getValue().method_734()) arr.add(c);
            root.add(e.getKey(), arr);
        }
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, root.toString(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.err.println("Could not write advancements " + file + ": " + e);
        }
    }
}
