/*
 * Tests three parts of Arena: the readiness check problems, the region test contains, and the save
 * and load round trip. All three use an arena built by complete(), which has two teams (red and
 * blue), a lobby, a spectator spot and corners (5,64,5) and (-5,60,-5). The readiness test loads
 * resources first because one of its messages lists the resource names.
 */
package com.zenviza.bedwars.arena;

import static org.junit.jupiter.api.Assertions.*;

import com.zenviza.bedwars.ModFiles;
import com.zenviza.bedwars.config.Resources;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2522;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class ArenaTest {

    /**
     * Everything but spawners and stores is set. The target state is plain air, which is enough
     * for the checks made here.
     */
    private static Arena complete() {
        Arena a = new Arena("a1");
        a.pos1 = new class_2338(5, 64, 5);
        a.pos2 = new class_2338(-5, 60, -5);
        a.lobby = new Loc(0, 70, 0, 0, 0);
        a.spec = new Loc(0, 80, 0, 90, 0);
        for (TeamColor c : List.of(TeamColor.RED, TeamColor.BLUE)) {
            // Team names are the lower-case enum names, which are also the keys put into teams.
            ArenaTeam t = new ArenaTeam(c.name().toLowerCase(), c, 2);
            t.spawn = new Loc(1, 65, 1, 0, 0);
            t.target = new class_2338(2, 65, 2);
            t.targetState = class_2246.field_10124.method_9564();
            a.teams.put(t.name, t);
        }
        return a;
    }

    @Test
    void problemsNameEachMissingPieceAndForceSkipsSpawnersAndStores() throws Exception {
        ModFiles.fresh();
        Resources.load();
        // An arena with nothing set reports the missing corners as its first problem.
        List<String> empty = new Arena("a1").problems(false);
        assertTrue(empty.get(0).contains("pos1 and pos2"));
        assertTrue(empty.stream().anyMatch(s -> s.contains("2 or more teams")));
        Arena a = complete();
        a.teams.get("red").spawn = null;
        List<String> p = a.problems(false);
        // With red's spawn removed there are three problems: the spawn, the missing spawners,
        // whose message lists the resource names, and one more. problems(true) keeps only the
        // spawn problem.
        assertEquals(3, p.size(), p.toString());
        assertTrue(p.get(0).contains("spawn of team red"));
        assertTrue(p.get(1).contains("<bronze|iron|gold|diamond|emerald>"));
        assertEquals(1, a.problems(true).size());
    }

    @Test
    void regionHoldsBothCornerBlocks() {
        Arena a = complete();
        // Both corners count as inside even though pos2 is below pos1 on every axis, so the region
        // is inclusive and doesn't depend on which corner is which.
        assertTrue(a.contains(new class_2338(-5, 60, -5)));
        assertTrue(a.contains(new class_2338(5, 64, 5)));
        assertFalse(a.contains(new class_2338(6, 64, 5)));
        // A point at y 65.5 lies above the top block layer, 64, so the overload that takes a point
        // also reports it as outside.
        assertFalse(a.contains(new class_243(0, 65.5, 0)));
        a.pos2 = null;
        // Without a second corner, no block counts as inside.
        assertFalse(a.contains(new class_2338(0, 0, 0)));
    }

    @Test
    void saveAndLoadKeepEverything() throws Exception {
        Arena a = complete();
        // A dimension other than the default is used, so that its survival can be seen. The
        // assertSame check expects the loaded key to be the identical instance.
        a.dimension = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_nether"));
        a.minPlayers = 3;
        a.arenaTime = 6000;
        a.config.put("friendlyfire", "true");
        SpawnerDef s = new SpawnerDef();
        s.resource = "iron";
        s.pos = new class_243(1.5, 65, 1.5);
        s.team = "red";
        a.spawners.add(s);
        // Through the text form, as the saved data is written to disk.
        class_2487 tag = class_2522.method_10718(a.save().toString());
        Arena b = Arena.load(tag);
        assertEquals("a1", b.name);
        assertSame(a.dimension, b.dimension);
        assertEquals(a.pos2, b.pos2);
        assertEquals(a.spec, b.spec);
        assertEquals(3, b.minPlayers);
        assertEquals(6000, b.arenaTime);
        // The teams must come back in the order they were added.
        assertEquals(List.of("red", "blue"), List.copyOf(b.teams.keySet()));
        // The lookup ignores case: "BLUE" finds the team stored under "blue".
        assertEquals(TeamColor.BLUE, b.team("BLUE").color);
        assertTrue(b.team("red").isTarget(new class_2338(2, 65, 2)));
        assertEquals("red", b.spawners.get(0).team);
        assertEquals("true", b.config.get("friendlyfire"));
    }
}
