/*
 * Tests Setting parsing and the lookup order in Settings. Each kind of setting accepts only its
 * own words: booleans, fixed choices matched without regard to case, and whole numbers. Anything
 * else parses to null. A value is taken from the arena's config first, then from the global
 * config.json, then from the setting's standard value, and a value that doesn't parse is skipped.
 * Settings.load rewrites a readable config.json with every key and leaves an unreadable one as it
 * is.
 */
package com.zenviza.bedwars.config;

import static org.junit.jupiter.api.Assertions.*;

import com.zenviza.bedwars.ModFiles;
import com.zenviza.bedwars.arena.Arena;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class SettingsTest {

    @Test
    void parseTakesEachTypesWordsAndRefusesTheRest() {
        // Boolean words ignore case: "On" gives true and "0" gives false.
        assertEquals(true, Setting.FRIENDLY_FIRE.parse("On"));
        assertEquals(false, Setting.FRIENDLY_FIRE.parse("0"));
        assertNull(Setting.FRIENDLY_FIRE.parse("maybe"));
        // A fixed choice is returned in lower case whatever case was typed; a word outside the
        // list gives null.
        assertEquals("auto", Setting.WAITING_PHASE.parse("AUTO"));
        assertNull(Setting.WAITING_PHASE.parse("never"));
        // Negative whole numbers parse, but fractions don't.
        assertEquals(-3, Setting.GOLEM_HEALTH.parse("-3"));
        assertNull(Setting.GOLEM_HEALTH.parse("2.5"));
        // byKey matches the key without regard to case.
        assertSame(Setting.FRIENDLY_FIRE, Setting.byKey("FRIENDLYFIRE"));
    }

    @Test
    void arenaValueWinsOverGlobalWhichWinsOverStandard() throws Exception {
        Path dir = ModFiles.fresh();
        // golemHealth is given as "x", which is not a number, so the standard 20 applies below.
        Files.writeString(dir.resolve("config.json"), "{\"friendlyfire\": true, \"golemHealth\": \"x\"}");
        Settings.load();
        Arena a = new Arena("a1");
        assertTrue(Settings.bool(Setting.FRIENDLY_FIRE, a));
        assertEquals(20, Settings.integer(Setting.GOLEM_HEALTH, a));
        a.config.put("friendlyfire", "off");
        assertFalse(Settings.bool(Setting.FRIENDLY_FIRE, a));
        // A value the setting doesn't allow falls back to the global one.
        a.config.put("friendlyfire", "maybe");
        assertTrue(Settings.bool(Setting.FRIENDLY_FIRE, a));
        // The file is rewritten with every key.
        assertTrue(Files.readString(dir.resolve("config.json")).contains("\"magnetShoesChance\": 75"));
    }

    @Test
    void brokenConfigFileIsLeftAsItIsAndStandardsAreUsed() throws Exception {
        Path dir = ModFiles.fresh();
        Files.writeString(dir.resolve("config.json"), "{\"friendlyfire\": true,");
        Settings.load();
        // A null arena reads only the global and standard values. The global file failed to parse,
        // so friendly fire keeps its standard value, off.
        assertFalse(Settings.bool(Setting.FRIENDLY_FIRE, null));
        assertEquals("{\"friendlyfire\": true,", Files.readString(dir.resolve("config.json")));
    }
}
