/*
 * Resolves the bedwars folder inside the Fabric config directory and reads or writes UTF-8 JSON
 * text there. The folder is created on every call to dir(), and read and write both go through it.
 * Failures are logged and swallowed. read returns null both for a missing file and for an
 * unparsable one, so callers that must tell these apart check for the file themselves.
 */
package com.zenviza.bedwars.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zenviza.bedwars.BedWarsMod;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** A place to read/write JSON files in {@code config/bedwars/}. */
public final class JsonFiles {

    /**
     * Pretty printing keeps the files readable for hand editing, and characters such as < > & =
     * stay literal instead of becoming unicode escapes.
     */
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private JsonFiles() {}

    /** config/bedwars/ */
    public static Path dir() {
        Path d = FabricLoader.getInstance().getConfigDir().resolve("bedwars");
        try {
            // This is a no-op when the folder already exists. Errors are ignored, so the returned
            // path may not exist, and the later read or write then fails and logs.
            Files.createDirectories(d);
        } catch (Exception ignored) {}
        return d;
    }

    /** Reads a file. null when it doesn't exist, or when it's broken (logged). */
    public static JsonElement read(String name) {
        Path p = dir().resolve(name);
        // A missing file is not logged, unlike a parse or IO error, yet both return the same null.
        if (!Files.exists(p)) return null;
        try {
            return JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8));
        } catch (Exception e) {
            BedWarsMod.LOGGER.error("Couldn't read {}", p, e);
            return null;
        }
    }

    /** Writes a file. */
    public static void write(String name, JsonElement json) {
        Path p = dir().resolve(name);
        try {
            Files.writeString(p, GSON.toJson(json), StandardCharsets.UTF_8);
        } catch (Exception e) {
            BedWarsMod.LOGGER.error("Couldn't write {}", p, e);
        }
    }
}
