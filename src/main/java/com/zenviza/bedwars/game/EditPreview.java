/*
 * Shows an in-world preview of each disabled arena whose dimension has at least one player, and
 * tears it down once that no longer holds. tick runs particles every 10 ticks and labels on ticks
 * where t % 20 == 5, so the two passes never fall on the same tick. LABELS tracks each arena's
 * text display entities by key, with their position and serialized text, so a label pass only
 * moves, retexts, spawns or removes the entities that differ. Labels of arenas that leave the
 * preview are discarded on the next label pass. isLabel and isLive let other code recognise these
 * entities by tag, or by whether they are still tracked.
 */
package com.zenviza.bedwars.game;

import com.zenviza.bedwars.arena.Arena;
import com.zenviza.bedwars.arena.ArenaStorage;
import com.zenviza.bedwars.arena.ArenaTeam;
import com.zenviza.bedwars.arena.SpawnerDef;
import com.zenviza.bedwars.arena.StoreDef;
import com.zenviza.bedwars.config.ResourceType;
import com.zenviza.bedwars.config.Resources;
import com.zenviza.bedwars.util.Msg;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_8113;
import net.minecraft.server.MinecraftServer;

import org.joml.Vector3f;

/**
 * While an arena is disabled and its dimension has players in it, show an in-world preview:
 *  - particles at every team spawn / bed / spawner / store / lobby / spectator spot
 *  - a floating text label next to the team spawns, beds, stores, lobby and spectator spot
 * Everything uses display entities + particle effects, never block edits.
 */
public final class EditPreview {
    private EditPreview() {}

    /**
     * Added to every label entity when it is spawned; isLabel checks for it.
     */
    public static final String TAG = "bwedit";

    /**
     * Arena name to label key ("spawn:<team>", "bed:<team>", "store:<index>", "lobby", "spec") to
     * the tracked label.
     */
    private static final Map<String, Map<String, Label>> LABELS = new HashMap<>();
    /**
     * json is the serialized text, so a change of text can be detected by comparing strings.
     */
    private record Label(UUID id, class_243 pos, String json) {}

    public static void tick(MinecraftServer server) {
        int t = server.method_3780();
        // Example: t = 20 runs particles only (20 % 20 is 0, not 5); t = 25 runs labels only (25 %
        // 10 is 5).
        boolean particles = t % 10 == 0;
        boolean labels = t % 20 == 5;
        if (!particles && !labels) return;

        Set<String> editing = new HashSet<>();
        for (Arena a : ArenaStorage.get(server).all()) {
            if (a.enabled) continue;
            class_3218 level = server.method_3847(a.dimension);
            // An arena skipped here stays out of editing, so its labels are removed by the cleanup
            // below.
            if (level == null || level.method_18456().isEmpty()) continue; // nobody in this dimension
            editing.add(a.name);
            if (particles) particles(level, a);
            if (labels) labels(level, a);
        }

        // arenas no longer being previewed: drop their labels
        if (labels) {
            Iterator<Map.Entry<String, Map<String, Label>>> it = LABELS.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Map<String, Label>> e = it.next();
                if (editing.contains(e.getKey())) continue;
                // Each level is searched because the entity's level is not recorded in Label.
                for (Label l : e.getValue().values()) discard(server, l.id());
                it.remove();
            }
        }
    }

    private static void discard(MinecraftServer server, UUID id) {
        for (class_3218 level : server.method_3738()) {
            class_1297 e = level.method_14190(id);
            // Stops at the first level holding that UUID.
            if (e != null) { e.method_31472(); return; }
        }
    }

    private static class_2390 dust(int rgb) {
        // Unpacks 0xRRGGBB into 0..1 channels; for example 0xFF8000 gives (1.0, about 0.502, 0.0),
        // at size 1.5.
        return new class_2390(new Vector3f(((rgb >> 16) & 255) / 255f, ((rgb >> 8) & 255) / 255f,
                (rgb & 255) / 255f), 1.5f);
    }

    private static void particles(class_3218 level, Arena a) {
        for (ArenaTeam team : a.teams.values()) {
            class_2390 d = dust(team.color.rgb());
            if (team.spawn != null) {
                level.method_14199(d, team.spawn.x(), team.spawn.y() + 1.0, team.spawn.z(), 10, 0.25, 0.6, 0.25, 0);
            }
            if (team.hasTarget()) {
                // target is a block position, so +0.5 centres the particles on the block.
                level.method_14199(d, team.target.method_10263() + 0.5, team.target.method_10264() + 0.8, team.target.method_10260() + 0.5, 6, 0.3, 0.2, 0.3, 0);
            }
        }
        for (SpawnerDef s : a.spawners) { // resource tint
            ResourceType type = Resources.get(s.resource);
            // Falls back to white when the resource is unknown or its colour gives no RGB value.
            Integer rgb = type == null ? null : type.color.method_532();
            // Spawner positions are already double coordinates, so they are used without the +0.5
            // centring.
            level.method_14199(dust(rgb == null ? 0xFFFFFF : rgb), s.pos.field_1352, s.pos.field_1351 + 0.5, s.pos.field_1350, 8, 0.2, 0.3, 0.2, 0);
        }
        for (StoreDef st : a.stores) {
            level.method_14199(class_2398.field_11211, st.loc.x(), st.loc.y() + 1.0, st.loc.z(), 5, 0.3, 0.6, 0.3, 0);
        }
        if (a.lobby != null) {
            level.method_14199(class_2398.field_11207, a.lobby.x(), a.lobby.y() + 1.0, a.lobby.z(), 3, 0.2, 0.5, 0.2, 0);
        }
        if (a.spec != null) {
            level.method_14199(class_2398.field_11207, a.spec.x(), a.spec.y() + 1.0, a.spec.z(), 3, 0.2, 0.5, 0.2, 0);
        }
    }

    private static void labels(class_3218 level, Arena a) {
        // Insertion order keeps labels spawning in team, store, lobby, spectator order.
        Map<String, Object[]> wanted = new LinkedHashMap<>(); // key -> [pos, text]
        for (ArenaTeam team : a.teams.values()) {
            if (team.spawn != null) {
                wanted.put("spawn:" + team.name, new Object[]{
                        new class_243(team.spawn.x(), team.spawn.y() + 2.3, team.spawn.z()),
                        team.coloredName().method_10852(class_2561.method_43470(" spawn").method_27692(team.color.chat)).method_27692(class_124.field_1067)
                });
            }
            if (team.hasTarget()) {
                wanted.put("bed:" + team.name, new Object[]{
                        new class_243(team.target.method_10263() + 0.5, team.target.method_10264() + 1.4, team.target.method_10260() + 0.5),
                        team.coloredName().method_10852(class_2561.method_43470(" bed").method_27692(team.color.chat))
                });
            }
        }
        // Stores are keyed by list index, so removing a store shifts later keys and their existing
        // entities are moved and retexted rather than respawned.
        int i = 0;
        for (StoreDef st : a.stores) {
            class_2561 text = (st.name != null ? Msg.c(st.name) : class_2561.method_43470("Shop").method_27692(class_124.field_1060))
                    .method_27661().method_10852(Msg.c("\n&7shop: &f" + st.shop + " &7team: &f" + (st.team == null ? "any" : st.team)
                            + "\n&7mob: &f" + (st.mob == null ? "villager" : st.mob)));
            wanted.put("store:" + (i++), new Object[]{new class_243(st.loc.x(), st.loc.y() + 2.6, st.loc.z()), text});
        }
        if (a.lobby != null) {
            wanted.put("lobby", new Object[]{new class_243(a.lobby.x(), a.lobby.y() + 2.3, a.lobby.z()), Msg.c("&e&lWaiting lobby")});
        }
        if (a.spec != null) {
            wanted.put("spec", new Object[]{new class_243(a.spec.x(), a.spec.y() + 2.3, a.spec.z()), Msg.c("&7&lSpectator spawn")});
        }

        // On an arena's first label pass this creates an empty map, so every wanted label is
        // spawned.
        Map<String, Label> current = LABELS.computeIfAbsent(a.name, k -> new HashMap<>());

        // remove labels that are gone
        Iterator<Map.Entry<String, Label>> it = current.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Label> e = it.next();
            if (wanted.containsKey(e.getKey())) continue;
            // The tracking entry is dropped even when no entity is found in this level.
            class_1297 ent = level.method_14190(e.getValue().id());
            if (ent != null) ent.method_31472();
            it.remove();
        }
        // update / spawn
        for (Map.Entry<String, Object[]> w : wanted.entrySet()) {
            class_243 pos = (class_243) w.getValue()[0];
            class_2561 text = (class_2561) w.getValue()[1];
            // Serialized with the level's registry access, giving a string comparable against
            // Label.json.
            String json = class_2561.class_2562.method_10867(text, level.method_30349());
            Label l = current.get(w.getKey());
            // A tracked entry whose entity is no longer found is treated like a new label and
            // respawned under a new UUID.
            class_1297 ent = l == null ? null : level.method_14190(l.id());
            if (ent == null) {
                // Nothing is recorded here, so the next label pass retries.
                if (!level.method_8477(class_2338.method_49638(pos))) continue; // chunk unloaded; retry next pass
                class_8113.class_8123 d = class_1299.field_42457.method_5883(level);
                // If creation returns null the label is skipped for this pass and retried next
                // time.
                if (d == null) continue;
                d.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
                Game.setHoloText(d, text);
                d.method_5780(TAG);
                // Recorded before the entity is added, keyed by its UUID, so later passes can find
                // it.
                current.put(w.getKey(), new Label(d.method_5667(), pos, json));
                level.method_8649(d);
                continue;
            }
            // Unchanged position and text: the entity is left alone.
            if (l.pos().equals(pos) && l.json().equals(json)) continue;
            ent.method_5859(pos.field_1352, pos.field_1351, pos.field_1350);
            // Position is always updated here; text only when its JSON differs.
            if (!l.json().equals(json)) Game.setHoloText(ent, text);
            current.put(w.getKey(), new Label(l.id(), pos, json));
        }
    }

    /** True if this entity is one of our preview labels. */
    public static boolean isLabel(class_1297 e) {
        return e.method_5752().contains(TAG);
    }

    public static boolean isLive(UUID id) {
        // Linear scan over every arena's labels; a tagged entity no longer in LABELS returns
        // false.
        for (Map<String, Label> m : LABELS.values())
            for (Label l : m.values()) if (l.id().equals(id)) return true;
        return false;
    }
}
