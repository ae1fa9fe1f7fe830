/*
 * Tests Resources.load on a fresh config folder. With no file it uses the five standard resources
 * and writes them to resources.json. With a valid file it reads the entries and skips any that
 * lack an item. With a file that fails to parse it falls back to the five standard resources and
 * leaves the file untouched.
 */
package com.zenviza.bedwars.config;

import static org.junit.jupiter.api.Assertions.*;

import com.zenviza.bedwars.ModFiles;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ResourcesTest {

    @Test
    void missingFileGivesTheStandardFiveAndWritesThem() throws Exception {
        Path dir = ModFiles.fresh();
        Resources.load();
        // The five standard resources come back in this fixed order, with lower-case names.
        assertEquals(List.of("bronze", "iron", "gold", "diamond", "emerald"), Resources.names());
        assertTrue(Files.readString(dir.resolve("resources.json")).contains("minecraft:iron_ingot"));
        // get ignores case, and bronze is backed by the brick item.
        assertEquals("minecraft:brick", class_7923.field_41178.method_10221(Resources.get("BRONZE").item()).toString());
        // stack(n) gives a stack of the resource's item with count n.
        assertEquals(3, Resources.get("gold").stack(3).method_7947());
    }

    @Test
    void fileEntriesAreReadAndBrokenOnesSkipped() throws Exception {
        Path dir = ModFiles.fresh();
        Files.writeString(dir.resolve("resources.json"), "[{\"name\":\"Copper\",\"item\":\"minecraft:brick\","
                + "\"interval\":2.5,\"color\":\"nocolor\"},{\"name\":\"bad\"}]");
        Resources.load();
        // The file's "Copper" is lower-cased, and the entry with only a name is dropped.
        assertEquals(List.of("copper"), Resources.names());
        ResourceType t = Resources.get("copper");
        assertEquals(2.5, t.interval);
        // spread was not in the file, so it takes 1.0. The unknown colour word "nocolor" gives the
        // fallback colour checked on the next line.
        assertEquals(1.0, t.spread);
        assertSame(class_124.field_1068, t.color);
    }

    @Test
    void brokenFileIsKeptWhileTheStandardFiveAreUsed() throws Exception {
        Path dir = ModFiles.fresh();
        String broken = "[{\"name\":\"ruby\",\"item\":\"minecraft:redstone\"";
        Files.writeString(dir.resolve("resources.json"), broken);
        Resources.load();
        assertEquals(List.of("bronze", "iron", "gold", "diamond", "emerald"), Resources.names());
        // The broken file stays exactly as it was written; it is not replaced by the standard
        // list.
        assertEquals(broken, Files.readString(dir.resolve("resources.json")));
    }
}
