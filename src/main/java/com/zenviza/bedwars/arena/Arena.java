/*
 * Holds one arena's settings: its corner positions, lobby and spectator spawns, timings, teams
 * keyed by lowercase name, spawner and store definitions, and per-arena config overrides. region
 * and contains test positions against the box spanned by the two corners. problems lists every
 * step still missing before the arena can run. save turns the whole object into one tag,
 * delegating locations, teams, spawners and stores to their own save methods, and load rebuilds it
 * from the same keys, so the two must be changed together.
 */
package com.zenviza.bedwars.arena;

import com.zenviza.bedwars.config.Resources;
import com.zenviza.bedwars.util.NbtCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * A game definition. Everything is stored in persistent saved data and can be
 * edited in-game through individual {@code /bw admin <name> ...} subcommands.
 */
public class Arena {

    /**
     * Kept exactly as given. ArenaStorage.create lowercases it before construction, while load
     * takes whatever string was stored. It also appears in every admin hint built by problems.
     */
    public final String name;
    public boolean enabled;
    /**
     * load replaces this default only when the stored id parses to a non-null value.
     */
    public class_5321<class_1937> dimension = class_1937.field_25179;

    /**
     * Block corners in any order. While either one is null, region returns an empty box at the
     * origin and contains is always false.
     */
    public class_2338 pos1, pos2;
    public Loc lobby;
    public Loc spec;

    public int minPlayers = 2;
    /** Lobby countdown in seconds. */
    public int lobbyCountdown = 60;
    /** Time limit in seconds. */
    public int gameTime = 3600;
    /** Seconds waited after the end of a game. */
    public int postGameWaiting = 3;
    /** Arena fixed time of day (-1 by default). */
    public long arenaTime = -1;
    /** Arena fixed weather. */
    public String arenaWeather = "default";

    /**
     * Keys are lowercase names so that team() lookups ignore case. The linked map keeps insertion
     * order, which save writes out and load restores.
     */
    public final Map<String, ArenaTeam> teams = new LinkedHashMap<>();
    public final List<SpawnerDef> spawners = new ArrayList<>();
    public final List<StoreDef> stores = new ArrayList<>();

    /** Individual configuration overrides of this arena. */
    public final Map<String, String> config = new TreeMap<>();

    /**
     * The name is not lowercased here, so the caller decides its case.
     */
    public Arena(String name) {
        this.name = name;
    }

    /**
     * Returns null for a null name. The name is lowercased before lookup, so a team is only found
     * if it was stored under a lowercase key, as load does.
     */
    public ArenaTeam team(String name) {
        return name == null ? null : this.teams.get(name.toLowerCase(Locale.ROOT));
    }

    /**
     * Sums the per-team limits. For example, teams of 4 and 2 give 6, and an arena with no teams
     * gives 0.
     */
    public int maxPlayers() {
        int n = 0;
        for (ArenaTeam t : this.teams.values()) n += t.maxPlayers;
        return n;
    }

    /**
     * Corners are inclusive block positions, so 1 is added to each maximum to make the box cover
     * the far blocks fully. For example, pos1 (10,64,5) and pos2 (2,70,8) give a box from (2,64,5)
     * to (11,71,9).
     */
    public class_238 region() {
        if (this.pos1 == null || this.pos2 == null) return new class_238(0, 0, 0, 0, 0, 0);
        return new class_238(
                Math.min(this.pos1.method_10263(), this.pos2.method_10263()),
                Math.min(this.pos1.method_10264(), this.pos2.method_10264()),
                Math.min(this.pos1.method_10260(), this.pos2.method_10260()),
                Math.max(this.pos1.method_10263(), this.pos2.method_10263()) + 1,
                Math.max(this.pos1.method_10264(), this.pos2.method_10264()) + 1,
                Math.max(this.pos1.method_10260(), this.pos2.method_10260()) + 1);
    }

    public boolean contains(class_243 v) {
        // The corners are checked first because region's empty fallback box must not be tested.
        return this.pos1 != null && this.pos2 != null && this.region().method_1006(v);
    }

    public boolean contains(class_2338 p) {
        // Converts the block position with class_243.method_24953 and tests the resulting vector.
        return this.contains(class_243.method_24953(p));
    }

    /** Missing configuration before the arena can operate. */
    public List<String> problems(boolean force) {
        // An empty result means the arena is ready. Each message includes the admin command that
        // fixes it.
        List<String> p = new ArrayList<>();
        if (this.pos1 == null || this.pos2 == null) p.add("Set the arena corners: /bw admin " + this.name + " pos1 and pos2");
        if (this.lobby == null) p.add("Set the lobby spawn: /bw admin " + this.name + " lobby");
        if (this.spec == null) p.add("Set the spectator spawn: /bw admin " + this.name + " spec");
        if (this.teams.size() < 2) p.add("The game needs 2 or more teams: /bw admin " + this.name + " team add <name> <color> <maxplayers>");
        // Per-team checks run even when there are fewer than two teams, so several problems can be
        // reported at once.
        for (ArenaTeam t : this.teams.values()) {
            if (t.spawn == null) p.add("Set the spawn of team " + t.name + ": /bw admin " + this.name + " team spawn " + t.name);
            // hasTarget needs both the bed position and its stored state.
            if (!t.hasTarget()) p.add("Set the bed of team " + t.name + ": /bw admin " + this.name + " team bed " + t.name);
        }
        // With force, missing spawners and stores are tolerated. The remaining checks always
        // apply.
        if (!force) {
            // The hint lists every known resource name joined with "|".
            if (this.spawners.isEmpty()) p.add("No spawners yet (/bw admin " + this.name + " spawner add <" + String.join("|", Resources.names()) + ">) - or use save force");
            if (this.stores.isEmpty()) p.add("No stores yet (/bw admin " + this.name + " store add) - or use save force");
        }
        return p;
    }

    public class_2487 save() {
        // Optional fields are written only when non-null, so load must check for the key before
        // reading each of them.
        class_2487 t = new class_2487();
        t.method_10582("name", this.name);
        t.method_10556("enabled", this.enabled);
        t.method_10582("dimension", this.dimension.method_29177().toString());
        if (this.pos1 != null) t.method_10566("pos1", NbtCompat.writePos(this.pos1));
        if (this.pos2 != null) t.method_10566("pos2", NbtCompat.writePos(this.pos2));
        if (this.lobby != null) t.method_10566("lobby", this.lobby.save());
        if (this.spec != null) t.method_10566("spec", this.spec.save());
        t.method_10569("minPlayers", this.minPlayers);
        t.method_10569("lobbyCountdown", this.lobbyCountdown);
        t.method_10569("gameTime", this.gameTime);
        t.method_10569("postGameWaiting", this.postGameWaiting);
        t.method_10544("arenaTime", this.arenaTime);
        t.method_10582("arenaWeather", this.arenaWeather);
        class_2499 teamList = new class_2499();
        for (ArenaTeam team : this.teams.values()) teamList.add(team.save());
        t.method_10566("teams", teamList);
        class_2499 sp = new class_2499();
        for (SpawnerDef s : this.spawners) sp.add(s.save());
        t.method_10566("spawners", sp);
        class_2499 st = new class_2499();
        for (StoreDef s : this.stores) st.add(s.save());
        t.method_10566("stores", st);
        class_2487 cfg = new class_2487();
        // Overrides are copied as plain strings in the sorted key order of the TreeMap.
        for (Map.Entry<String, String> e : this.config.entrySet()) cfg.method_10582(e.getKey(), e.getValue());
        t.method_10566("config", cfg);
        return t;
    }

    public static Arena load(class_2487 t) {
        // The name is taken as stored and is not lowercased here.
        Arena a = new Arena(t.method_10558("name"));
        a.enabled = t.method_10577("enabled");
        // When the stored id does not parse and the result is null, the field default dimension is
        // kept.
        class_2960 dim = class_2960.method_12829(t.method_10558("dimension"));
        if (dim != null) a.dimension = class_5321.method_29179(class_7924.field_41223, dim);
        if (t.method_10545("pos1")) a.pos1 = NbtCompat.readPos(t, "pos1");
        if (t.method_10545("pos2")) a.pos2 = NbtCompat.readPos(t, "pos2");
        if (t.method_10545("lobby")) a.lobby = Loc.load(t.method_10562("lobby"));
        if (t.method_10545("spec")) a.spec = Loc.load(t.method_10562("spec"));
        // Unlike ArenaTeam.load, these numbers are taken as read, with no clamping and no fallback
        // to the field defaults.
        a.minPlayers = t.method_10550("minPlayers");
        a.lobbyCountdown = t.method_10550("lobbyCountdown");
        a.gameTime = t.method_10550("gameTime");
        a.postGameWaiting = t.method_10550("postGameWaiting");
        a.arenaTime = t.method_10537("arenaTime");
        a.arenaWeather = t.method_10558("arenaWeather");
        class_2499 teamList = t.method_10554("teams", 10);
        for (int i = 0; i < teamList.size(); i++) {
            ArenaTeam team = ArenaTeam.load(teamList.method_10602(i));
            // Teams are re-keyed by their lowercase name regardless of how the name was stored,
            // which matches the lookup in team().
            a.teams.put(team.name.toLowerCase(Locale.ROOT), team);
        }
        class_2499 sp = t.method_10554("spawners", 10);
        for (int i = 0; i < sp.size(); i++) a.spawners.add(SpawnerDef.load(sp.method_10602(i)));
        class_2499 st = t.method_10554("stores", 10);
        for (int i = 0; i < st.size(); i++) a.stores.add(StoreDef.load(st.method_10602(i)));
        class_2487 cfg = t.method_10562("config");
        // Every key of the config tag is copied as a string.
        for (String k : cfg.method_10541()) a.config.put(k, cfg.method_10558(k));
        return a;
    }
}
