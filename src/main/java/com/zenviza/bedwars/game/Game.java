package com.zenviza.bedwars.game;

import com.zenviza.bedwars.arena.Arena;
import com.zenviza.bedwars.arena.ArenaTeam;
import com.zenviza.bedwars.arena.Loc;
import com.zenviza.bedwars.arena.SpawnerDef;
import com.zenviza.bedwars.arena.StoreDef;
import com.zenviza.bedwars.config.ResourceType;
import com.zenviza.bedwars.config.Resources;
import com.zenviza.bedwars.config.Setting;
import com.zenviza.bedwars.config.Settings;
import com.zenviza.bedwars.util.ItemData;
import com.zenviza.bedwars.util.Msg;
import com.zenviza.bedwars.util.Ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1259;
import net.minecraft.class_1263;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1540;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1569;
import net.minecraft.class_1646;
import net.minecraft.class_1665;
import net.minecraft.class_1668;
import net.minecraft.class_1682;
import net.minecraft.class_1703;
import net.minecraft.class_1734;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_1934;
import net.minecraft.class_2211;
import net.minecraft.class_2246;
import net.minecraft.class_2266;
import net.minecraft.class_2279;
import net.minecraft.class_2283;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2391;
import net.minecraft.class_2393;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2523;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2668;
import net.minecraft.class_268;
import net.minecraft.class_2680;
import net.minecraft.class_2761;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_2995;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3736;
import net.minecraft.class_3852;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.minecraft.class_8113;
import net.minecraft.server.MinecraftServer;

/**
 * One match in one {@link Arena}: the waiting lobby, the countdown, the running
 * round and its end. Every block placed or broken is recorded and reverted when
 * the game resets, so the map always returns to its saved state. Also hands out
 * the lobby items (team selector, team wool, start/leave items, colored armor).
 */
public class Game {

    /** Tag carried by every entity this game spawns (NPCs included) - for cleanup. */
    public static final String NPC_TAG = "bedwars_npc";
    public static final String STORE_TAG = "bedwars_store";
    /** Item data key marking a lobby item; its value is the item type (see {@link #lobbyItemType}). */
    public static final String LOBBY_ITEM = "BedWarsLobbyItem";

    /** Block-update flags for quiet block changes (no neighbour updates, no drops). */
    static final int SILENT = 50;

    /**
     * A round goes WAITING to RUNNING in start(), RUNNING to ENDING in end(), and back to WAITING
     * in reset(). finish() can go back to WAITING from any state.
     */
    public enum State { WAITING, RUNNING, ENDING }

    /**
     * The shared counter behind the per-game ids.
     */
    private static int nextId = 1;
    /**
     * Ids come from a counter that only grows and are never reused while the server runs. They
     * only keep scoreboard team names apart.
     */
    final int id = nextId++;

    final MinecraftServer server;
    public final Arena arena;
    State state = State.WAITING;

    /**
     * Insertion order is join order, so lobby seating and broadcasts follow it.
     */
    final Map<UUID, GamePlayer> players = new LinkedHashMap<>();
    /**
     * Keys are lowercased team names, so team() finds them case-insensitively. The order is the
     * arena's team order.
     */
    final Map<String, GameTeam> teams = new LinkedHashMap<>();
    final List<Spawner> spawners = new ArrayList<>();

    /** Original block states, so everything this game touched can be reverted. */
    final Map<class_2338, class_2680> originalBlocks = new HashMap<>();
    /** Pre-game block entities (chest contents...), restored on reset. */
    final Map<class_2338, class_2487> originalBlockData = new HashMap<>();
    /** Blocks players placed - they are allowed to break only these. */
    final Set<class_2338> placedBlocks = new HashSet<>();
    /** Bridge/pillar blocks -> the game tick they disappear at. */
    final Map<class_2338, Long> specialBlocks = new HashMap<>();
    /** Placed TNT/trap blocks -> the defending team. */
    final Map<class_2338, GameTeam> traps = new HashMap<>();
    /** BedWars Golems -> the team whose target they hunt. */
    final Map<UUID, GameTeam> golems = new HashMap<>();
    /** Sheep -> {owner, the team-mate it will not follow}. */
    final Map<UUID, UUID[]> tntSheep = new HashMap<>();
    final Set<UUID> spawnedEntities = new HashSet<>();
    /** Shopkeeper entities - can never die. */
    final Set<UUID> storeEntities = new HashSet<>();
    /** TNT blocks waiting for the configured tnt-explosion-time, then ignited. */
    final Map<class_2338, UUID> pendingTnt = new HashMap<>();

    private final Sidebar sidebar = new Sidebar();
    private final class_3213 lobbyBar =
            new class_3213(Msg.c("&cThe game will begin shortly!"), class_1259.class_1260.field_5782, class_1259.class_1261.field_5790);
    private final class_3213 gameBar =
            new class_3213(Msg.c("&aGame started! Good luck!"), class_1259.class_1260.field_5785, class_1259.class_1261.field_5790);

    /**
     * -1 means no countdown is running; otherwise it holds the lobby ticks left.
     */
    private int countdown = -1;
    private boolean forceStart;
    /**
     * Round seconds remaining, shown in the sidebar title.
     */
    private int timeLeft;
    private int endTicks;
    /** Teams that had a player in play when the round started — the win-detection baseline. */
    private int startedTeams;
    /**
     * Running ticks since start(). Kill credit and special-block expiry are measured against it.
     */
    long ticks;
    /** Set while {@link #stop()} runs: nobody is put back into the waiting lobby. */
    private boolean noRejoin;

    public Game(MinecraftServer server, Arena arena) {
        this.server = server;
        this.arena = arena;
    }

    public State state() {
        return state;
    }

    public boolean running() {
        return state == State.RUNNING;
    }

    /** The arena-effective value of a shared setting (shortcut for {@link Settings#bool}). */
    public boolean bool(Setting s) {
        return Settings.bool(s, arena);
    }

    /** The arena-effective value of a shared numeric setting. */
    public int integer(Setting s) {
        return Settings.integer(s, arena);
    }

    /** Auto-waiting arena: rounds start only when the host starts them; players queue as spectators meanwhile. */
    public boolean autoWaiting() {
        return Settings.autoWaiting(arena);
    }

    /**
     * Per-game scoreboard tag on every entity this game spawns. The cleanup
     * sweeps match on it so they never remove another arena's spawns.
     */
    public String entityTag() {
        return "bedwars_game_" + arena.name;
    }

    public class_3218 level() {
        return server.method_3847(arena.dimension);
    }

    public GamePlayer player(class_3222 p) {
        return players.get(p.method_5667());
    }

    public GamePlayer player(UUID id) {
        return players.get(id);
    }

    public int playerCount() {
        return players.size();
    }

    public List<GameTeam> teamList() {
        return new ArrayList<>(teams.values());
    }

    public class_3222 online(GamePlayer gp) {
        return server.method_3760().method_14602(gp.id);
    }

    List<class_3222> onlinePlayers() {
        List<class_3222> list = new ArrayList<>();
        for (GamePlayer gp : players.values()) {
            class_3222 p = online(gp);
            if (p != null) list.add(p);
        }
        return list;
    }

    public void broadcast(class_2561 message) {
        for (class_3222 p : onlinePlayers()) p.method_43496(message);
        // Players watching the arena without being in the game hear it too.
        for (class_3222 p : watchers()) p.method_43496(message);
    }

    /** Online players in the arena's dimension who are in no game (outside the waiting phase). */
    List<class_3222> watchers() {
        List<class_3222> out = new ArrayList<>();
        class_3218 level = level();
        // The list is empty in the lobby, so lobby broadcasts reach only joined players.
        if (level == null || state == State.WAITING) return out;
        for (class_3222 p : level.method_18456()) {
            if (GameManager.of(p) == null) out.add(p);
        }
        return out;
    }

    public void teamMessage(GameTeam team, class_2561 message) {
        for (GamePlayer gp : team.members) {
            class_3222 p = online(gp);
            if (p != null) p.method_43496(message);
        }
    }

    void sound(class_3414 sound, float pitch) {
        for (class_3222 p : onlinePlayers()) p.method_17356(sound, class_3419.field_15248, 1f, pitch);
    }

    public class_5250 coloredName(GamePlayer gp) {
        return class_2561.method_43470(gp.name).method_27692(gp.team != null ? gp.team.def.color.chat : class_124.field_1080);
    }

    /** Marks an entity as ours: per-game scoreboard tag plus {@link #NPC_TAG}.
     *  Players never carry this, so a sweep can never touch one. */
    void track(class_1297 e) {
        e.method_5780(entityTag());
        e.method_5780(NPC_TAG);
        spawnedEntities.add(e.method_5667());
    }

    private void ensureTeams() {
        // Teams are built once per lobby. reset() clears them, so the next lobby builds new ones.
        if (!teams.isEmpty()) return;
        class_2995 scoreboard = server.method_3845();
        for (ArenaTeam def : arena.teams.values()) {
            GameTeam team = new GameTeam(def);
            // The game id makes the name unique per game object, so two games with the same team
            // names don't share a scoreboard team.
            String teamName = ("bw" + id + "_" + def.name).toLowerCase(Locale.ROOT);
            // A leftover scoreboard team with this name is dropped first, so the team starts with
            // only this game's settings and members.
            class_268 old = scoreboard.method_1153(teamName);
            if (old != null) scoreboard.method_1191(old);
            class_268 newTeam = scoreboard.method_1171(teamName);
            newTeam.method_1141(def.color.chat);
            newTeam.method_1135(bool(Setting.FRIENDLY_FIRE));
            newTeam.method_1143(true); // see invisible teammates
            team.scoreboardTeam = newTeam;
            teams.put(def.name.toLowerCase(Locale.ROOT), team);
        }
    }

    public GameTeam golemTeam(UUID golem) {
        return golems.get(golem);
    }

    public GameTeam team(String name) {
        return name == null ? null : teams.get(name.toLowerCase(Locale.ROOT));
    }

    // --- joining -------------------------------------------------------

    public void selectTeam(class_3222 p, GameTeam team) {
        GamePlayer gp = player(p);
        if (gp == null || state != State.WAITING || team == null) return;
        // Choosing the current team again only reports the team size.
        if (gp.team == team) {
            p.method_43496(Msg.c("&aYou are already in team: ")
                    .method_10852(team.coloredName()).method_10852(Msg.c(" &7[&a" + team.members.size()
                            + "&7/&a" + team.def.maxPlayers + "&7]")));
            return;
        }
        if (team.full()) {
            p.method_43496(Msg.c("&cTeam ").method_10852(team.coloredName()).method_10852(Msg.c("&c is full!")));
            return;
        }
        // Removing the player from the old team first keeps them in exactly one member list.
        if (gp.team != null) gp.team.members.remove(gp);
        gp.team = team;
        team.members.add(gp);
        server.method_3845().method_1172(p.method_5820(), team.scoreboardTeam);
        p.method_43496(Msg.c("&aSelected team: ").method_10852(team.coloredName())
                .method_10852(Msg.c(" &7[&a" + team.members.size() + "&7/&a" + team.def.maxPlayers + "&7]")));
        // wool marker + colored armor follow the selection
        giveLobbyItems(p, gp);
    }

    /** A random team that still has room, or {@code null} when every team is full. */
    private GameTeam randomFreeTeam() {
        List<GameTeam> free = new ArrayList<>();
        for (GameTeam t : teams.values()) if (!t.full()) free.add(t);
        if (free.isEmpty()) return null;
        Collections.shuffle(free);
        return free.get(0);
    }

    public boolean join(class_3222 p) {
        if (!arena.enabled) {
            p.method_43496(Msg.error("Arena " + arena.name + " is being edited."));
            return false;
        }
        class_3218 level = level();
        if (level == null) {
            p.method_43496(Msg.error("The arena's dimension doesn't exist."));
            return false;
        }
        if (state != State.WAITING) {
            // Auto-waiting arenas queue by joining as a spectator — the waiting lobby
            // re-admits you when the round ends.
            if (!autoWaiting() && !(state == State.RUNNING && bool(Setting.SPECTATOR_JOIN))) {
                p.method_43496(Msg.c("&cGame &7" + arena.name + " &cis already running! Please wait for game end!"));
                return false;
            }
            joinAsSpectator(p, level);
            return true;
        }
        // The player cap applies only in the lobby. Spectators joining a running round are not
        // limited.
        if (players.size() >= arena.maxPlayers()) {
            p.method_43496(Msg.c("&cGame &7" + arena.name + " &cis full! Please wait for game end!"));
            return false;
        }
        ensureTeams();
        // The state is saved before resetPlayer wipes it, so leave() can restore the inventory,
        // health and mode the player came with.
        PlayerStateStore.save(p);
        resetPlayer(p, class_1934.field_9216); // adventure
        arena.lobby.teleport(p, level);

        GamePlayer gp = new GamePlayer(p.method_5667(), p.method_7334().getName());
        players.put(gp.id, gp);
        GameManager.bind(gp.id, this);
        // The broadcast comes after the player is added, so the count includes them and they see
        // the message too.
        broadcast(class_2561.method_43470(gp.name).method_10852(
                Msg.c(" &ajoined the game!&r &7[&a" + players.size() + "&7/&a" + arena.maxPlayers() + "&7]")));
        if (bool(Setting.LOBBY_BOSSBAR)) lobbyBar.method_14088(p);
        // opt-in: seat the player on a random team the moment they join;
        // otherwise they pick a team by hand from the selector.
        if (bool(Setting.JOIN_RANDOM_TEAM_ON_JOIN)) {
            GameTeam t = randomFreeTeam();
            if (t != null) selectTeam(p, t);
        }
        // selectTeam already gave the items. This call covers players without a team, and giving
        // twice only rebuilds the same inventory.
        giveLobbyItems(p, gp);
        applyArenaTimeWeather(p);
        updateSidebars();
        return true;
    }

    /** Adds the player as a spectator of the round already in progress. */
    private void joinAsSpectator(class_3222 p, class_3218 level) {
        PlayerStateStore.save(p);
        resetPlayer(p, class_1934.field_9219);
        arena.spec.teleport(p, level);
        GamePlayer gp = new GamePlayer(p.method_5667(), p.method_7334().getName());
        gp.state = GamePlayer.State.SPECTATOR;
        players.put(gp.id, gp);
        GameManager.bind(gp.id, this);
        if (bool(Setting.GAME_BOSSBAR)) gameBar.method_14088(p);
        applyArenaTimeWeather(p);
        p.method_43496(Msg.p(autoWaiting()
                ? "&aA round is being played - you're spectating. You'll join the waiting lobby when it ends."
                : "&aYou are spectating " + arena.name + ". /bw leave to leave."));
    }

    /** Clean slate in the given game mode: empty inventory, no effects, full health and food, no XP. */
    private void resetPlayer(class_3222 p, class_1934 mode) {
        p.method_7346();
        p.method_31548().method_5448();
        p.method_6012();
        p.method_5646();
        p.method_7336(mode);
        p.method_6033(p.method_6063());
        p.method_7344().method_7580(20);
        p.method_7344().method_7581(5);
        p.method_14252(0);
        p.field_7510 = 0;
        p.field_6017 = 0;
    }

    /**
     * Leave for auto-waiting arenas: waiting lobby -> back to the lobby spawn;
     * round ending -> nothing, the waiting lobby follows shortly; round running ->
     * leave it, then spectate until it ends (or join again if the round is over).
     */
    public void leaveAuto(class_3222 p) {
        class_3218 level = level();
        if (state == State.WAITING) {
            if (arena.lobby != null && level != null) arena.lobby.teleport(p, level);
            p.method_43496(Msg.c("&eYou're in the waiting lobby. The next round starts when the host starts it."));
            return;
        }
        if (state == State.ENDING) {
            p.method_43496(Msg.c("&7The round is over - you'll be back in the waiting lobby in a moment."));
            return;
        }
        // Leaving may itself finish the round, so the state is re-read below.
        leave(p, false);
        // A player already bound to a game again gets nothing more here.
        if (GameManager.of(p) != null) return;
        if (state == State.RUNNING && level != null) {
            joinAsSpectator(p, level);
            p.method_43496(Msg.c("&7You left the round. You'll be back in the waiting lobby when it ends."));
        } else {
            join(p);
        }
    }

    public void leave(class_3222 p, boolean silent) {
        GamePlayer gp = players.remove(p.method_5667());
        if (gp == null) return;
        GameManager.unbind(gp.id);
        sidebar.hide(p);
        lobbyBar.method_14089(p);
        gameBar.method_14089(p);
        server.method_3845().method_1195(p.method_5820());
        p.method_7346(); // close any open menu
        // The menu is closed before the saved state is restored, so nothing from the game menu
        // ends up in the restored inventory.
        PlayerStateStore.restore(p);
        resetArenaTimeWeather(p);
        // A silent leave only restores the player. Team membership, the broadcast and the win
        // checks are left untouched.
        if (silent) return;
        if (gp.team != null) gp.team.members.remove(gp);
        broadcast(class_2561.method_43470(gp.name).method_10852(Msg.c(" &cleft the game!")));
        if (state == State.RUNNING) {
            // The team is checked before the win, so a team emptied by this leave no longer counts
            // as alive.
            if (gp.team != null) checkTeamEliminated(gp.team);
            // Spectators count as no one - if only spectators remain the round ends.
            if (activePlayers() == 0) finish();
            else checkWin();
        } else if (state == State.ENDING && players.isEmpty()) {
            finish();
        }
        updateSidebars();
    }

    /** Live players = anyone not just spectating without a team. */
    private int activePlayers() {
        int n = 0;
        for (GamePlayer gp : players.values()) {
            // Dead members of a team stay in SPECTATOR with their team and still count. Only
            // spectators who joined a running round are excluded.
            if (gp.state == GamePlayer.State.SPECTATOR && gp.team == null) continue;
            n++;
        }
        return n;
    }

    // --- starter items (team selector, leave) --------------------------

    /** Names a lobby item and tags it so the listeners can recognise it. */
    private static class_1799 lobbyItem(class_1799 s, String type, String name) {
        Ui.named(s, Msg.c(name));
        ItemData.putString(s, LOBBY_ITEM, type);
        return s;
    }

    /** Which lobby item a stack is, or {@code null} when it isn't one. */
    public static String lobbyItemType(class_1799 s) {
        // An empty stack is never a lobby item.
        return s.method_7960() ? null : ItemData.getString(s, LOBBY_ITEM);
    }

    /** Fills the lobby inventory: team selector, team wool, start and leave items, colored armor. */
    void giveLobbyItems(class_3222 p, GamePlayer gp) {
        // Lobby items are given only while waiting. Slots 0, 1, 2 and 8 are filled into an
        // inventory cleared first.
        if (state != State.WAITING) return;
        p.method_31548().method_5448();
        if (bool(Setting.COMPASS_ENABLED)) {
            p.method_31548().method_5447(0, lobbyItem(new class_1799(class_1802.field_8251),
                    "selector", "&aSelect team"));
        }
        if (gp.team != null && bool(Setting.ADD_WOOL_TO_INVENTORY_ON_JOIN)) {
            p.method_31548().method_5447(1, lobbyItem(new class_1799(gp.team.def.color.wool()),
                    "color", Msg.colorCode(gp.team.def.color.chat) + gp.team.name()));
        }
        // start item for operators; the leave item only outside auto-waiting arenas
        if (p.method_5687(2)) {
            p.method_31548().method_5447(2, lobbyItem(new class_1799(class_1802.field_8477),
                    "start", "&2Start game"));
        }
        if (!autoWaiting()) {
            p.method_31548().method_5447(8, lobbyItem(new class_1799(class_1802.field_8777),
                    "leave", "&cLeave the game"));
        }
        // colored leather armor - only with a team
        if (gp.team != null && bool(Setting.COLORED_LEATHER_IN_LOBBY)) {
            p.method_5673(class_1304.field_6169, gp.team.def.color.colorize(new class_1799(class_1802.field_8267)));
            p.method_5673(class_1304.field_6174, gp.team.def.color.colorize(new class_1799(class_1802.field_8577)));
            p.method_5673(class_1304.field_6172, gp.team.def.color.colorize(new class_1799(class_1802.field_8570)));
            p.method_5673(class_1304.field_6166, gp.team.def.color.colorize(new class_1799(class_1802.field_8370)));
        }
        // push the change to the client immediately, not on its next natural inventory sync
        if (p.field_7512 != p.field_7498) p.method_7346();
        p.field_7498.method_34252();
    }

    /** Host override: cuts the lobby countdown to at most 3 seconds and relaxes the start checks. */
    public boolean forceStart() {
        if (state != State.WAITING || players.isEmpty()) return false;
        forceStart = true;
        // 60 ticks is 3 seconds. A countdown already below that is left alone, and one not yet
        // started (-1) begins at 60 rather than the full lobby time, because tickLobby only
        // restarts it when it is negative.
        if (countdown < 0 || countdown > 60) countdown = 60;
        return true;
    }

    /** Applies changed boss-bar, friendly-fire and shopkeeper-protection settings
     *  to the live game, so a settings edit needs no arena re-enable. */
    private void refreshLiveSettings() {
        // Each bar is added or removed for every online player on every call, matching the current
        // phase and setting.
        boolean lobbyBarOn = state == State.WAITING && bool(Setting.LOBBY_BOSSBAR);
        boolean gameBarOn = state == State.RUNNING && bool(Setting.GAME_BOSSBAR);
        for (GamePlayer gp : players.values()) {
            class_3222 p = online(gp);
            if (p == null) continue;
            if (lobbyBarOn) lobbyBar.method_14088(p); else lobbyBar.method_14089(p);
            if (gameBarOn) gameBar.method_14088(p); else gameBar.method_14089(p);
        }
        boolean friendlyFire = bool(Setting.FRIENDLY_FIRE);
        for (GameTeam t : teams.values()) {
            // Friendly fire is written only when it differs from the setting.
            if (t.scoreboardTeam != null && t.scoreboardTeam.method_1205() != friendlyFire) {
                t.scoreboardTeam.method_1135(friendlyFire);
            }
        }
        // the shopkeeper flag is set at spawn — flip the live ones when the toggle changes mid-game
        class_3218 level = level();
        if (level != null) {
            boolean protect = bool(Setting.PREVENT_KILLING_VILLAGERS);
            for (UUID id : storeEntities) {
                class_1297 shopkeeper = level.method_14190(id);
                // This is the same flag spawnStore sets from this setting.
                if (shopkeeper != null) shopkeeper.method_5684(protect);
            }
        }
    }

    // --- the tick ------------------------------------------------------

    public void tick() {
        switch (state) {
            case WAITING -> tickLobby();
            case RUNNING -> tickRunning();
            case ENDING -> {
                // Example: postGameWaiting 5 gives 100 ticks, and finish() runs on the 100th
                // ENDING tick.
                if (--endTicks <= 0) finish();
            }
        }
        // Settings are re-read every second, so toggles apply live.
        if (server.method_3780() % 20 == 0) {
            refreshLiveSettings();
            updateSidebars();
            // keep the map on its fixed time
            if (arena.arenaTime >= 0) {
                for (class_3222 p : onlinePlayers()) applyArenaTimeWeather(p);
            }
        }
    }

    private void tickLobby() {
        class_3218 level = level();
        // no hunger in the lobby, and falling far below it brings you back
        for (class_3222 p : onlinePlayers()) {
            p.method_7344().method_7580(20);
            // Falling more than 40 blocks below the lobby point sends the player back to it.
            if (level != null && arena.lobby != null && p.method_23318() < arena.lobby.y() - 40) {
                arena.lobby.teleport(p, level);
            }
        }
        // The lobby countdown is given in seconds and is at least 1 second. Example: 30 gives 600
        // ticks.
        int total = Math.max(1, arena.lobbyCountdown) * 20;
        boolean enough;
        if (autoWaiting()) {
            // the host starts every round themselves: never start without a forced start
            enough = forceStart;
        } else {
            // below the minimum the countdown resets
            enough = players.size() >= Math.max(1, arena.minPlayers) || forceStart;
        }
        // A forced start with everyone gone is also cancelled.
        if (!enough || players.isEmpty()) {
            // Auto-waiting lobbies rewrite their text every tick. Other lobbies rewrite it only
            // when a running countdown is cancelled.
            if (countdown >= 0 || autoWaiting()) {
                countdown = -1;
                lobbyBar.method_5413(Msg.c(autoWaiting()
                        ? "&ePick your team! Waiting for the host to start the game"
                        : "&cThe game will begin shortly!"));
            }
            lobbyBar.method_5408(1f);
            return;
        }
        if (countdown < 0) countdown = total;
        countdown--;
        lobbyBar.method_5408(Math.max(0f, Math.min(1f, countdown / (float) total)));
        // Seconds are rounded up: 21 ticks shows 2s, and 20 down to 1 shows 1s.
        lobbyBar.method_5413(Msg.c("&cThe game will begin shortly! &f" + ((countdown + 19) / 20) + "s"));

        // per-second countdown title + tick sound for the last 10 seconds
        if (countdown % 20 == 0) {
            int secs = countdown / 20;
            if (secs > 0 && secs <= 10) {
                for (class_3222 p : onlinePlayers()) {
                    Msg.title(p, Msg.c("&e" + secs), class_2561.method_43473(), 0, 20, 0);
                    p.method_17356(class_3417.field_15015.comp_349(),
                            class_3419.field_15248, 1f, 1f);
                }
            }
        }
        if (countdown > 0) return;

        // the countdown ran out - teamless players are seated only with the
        // setting or a forced start
        boolean teamless = false;
        for (GamePlayer gp : players.values()) if (gp.team == null) teamless = true;
        if (teamless) {
            if (!bool(Setting.JOIN_RANDOM_TEAM_AFTER_LOBBY) && !forceStart) {
                broadcast(Msg.error("Everyone has to select a team first!"));
                // The countdown stays non-negative, so the lobby keeps counting and checks again
                // after 200 ticks. The sidebar meanwhile shows "Starting in 10s".
                countdown = 200; // retry in 10s
                return;
            }
            for (GamePlayer gp : new ArrayList<>(players.values())) {
                if (gp.team != null) continue;
                class_3222 p = online(gp);
                // A new random team is picked for each player, so they spread over teams with
                // room. If every team is full, the player stays teamless and start() leaves them
                // out.
                GameTeam t = randomFreeTeam();
                if (p != null && t != null) selectTeam(p, t);
            }
        }
        // without a forced start at least two teams need players
        int filled = 0;
        for (GameTeam t : teams.values()) if (!t.members.isEmpty()) filled++;
        // Only a forced start may begin with a single filled team. checkWin then uses its
        // single-team rule.
        if (filled < 2 && !forceStart) {
            broadcast(Msg.error("At least 2 teams need players to start!"));
            countdown = 200; // retry in 10s
            return;
        }
        start();
    }

    private void start() {
        class_3218 level = level();
        if (level == null) return;
        forceStart = false;
        countdown = -1;
        lobbyBar.method_14094();

        clearArenaEntities(level);
        // setting "prevent mob spawning": purges hostiles standing inside the arena
        if (bool(Setting.PREVENT_SPAWNING_MOBS)) {
            for (class_1297 e : level.method_8390(class_1297.class, arena.region(),
                    e -> e instanceof class_1569)) e.method_31472();
        }
        // Each round starts with empty records. Anything still in these collections would
        // otherwise be neither reverted nor treated as player-built.
        originalBlocks.clear();
        originalBlockData.clear();
        placedBlocks.clear();
        specialBlocks.clear();
        traps.clear();
        golems.clear();
        tntSheep.clear();
        pendingTnt.clear();
        startedTeams = 0;

        for (GameTeam t : teams.values()) {
            // Every target is first put back the way the arena defines it. An empty team's target
            // is then removed again just below.
            restoreTarget(level, t.def);
            t.bedAlive = true;
            t.eliminated = false;
            t.chest.method_5448(); // team chest empty again for the round
            t.scoreboardTeam.method_1135(bool(Setting.FRIENDLY_FIRE));
            if (t.members.isEmpty()) {
                // an empty team is dead from the start: no bed to respawn at, ever
                t.bedAlive = false;
                t.eliminated = true;
                // An empty team is neither counted in startedTeams nor shown on the sidebar
                // (eliminated with no members).
                removeTarget(level, t.def);
            } else {
                startedTeams++;
                // setting "holo above bed": a name hologram, removed with the bed
                if (bool(Setting.HOLO_ABOVE_BED) && t.def.hasTarget()) {
                    // This is the centre of the target block, 1.2 up. hologram() adds another 0.5,
                    // giving 1.7 above the block.
                    class_1297 holo = hologram(level, t.def.target.method_10263() + 0.5,
                            t.def.target.method_10264() + 1.2, t.def.target.method_10260() + 0.5,
                            t.coloredName().method_10852(class_2561.method_43470(" bed").method_27692(
                                    t.def.color.chat)).method_27692(class_124.field_1067));
                    if (holo != null) t.bedHolo = holo.method_5667();
                }
            }
        }

        // setting "spawner holograms": '&l<resource>' name above the pile,
        // '&e<seconds>' countdown below it, refreshed every second
        spawners.clear();
        for (SpawnerDef def : arena.spawners) {
            ResourceType type = Resources.get(def.resource);
            // Spawners naming an unknown resource are skipped for the round.
            if (type == null) continue;
            Spawner s = new Spawner(def, type, team(def.team));
            // The first drop comes after a full interval, not at round start.
            s.timer = s.intervalTicks();
            spawners.add(s);
            if (def.hologram && bool(Setting.SPAWNER_HOLOGRAMS)) {
                // The name sits at y+2.0 after hologram()'s +0.5, and the countdown sits at y+1.7
                // just below it.
                class_1297 nameHolo = hologram(level, def.pos.field_1352, def.pos.field_1351 + 1.5, def.pos.field_1350,
                        def.customName != null ? Msg.c(def.customName)
                                : type.coloredName().method_27692(class_124.field_1067));
                if (nameHolo != null) s.holoName = nameHolo.method_5667();
            }
            if (def.hologram && bool(Setting.SPAWNER_HOLOGRAMS_COUNTDOWN)) {
                class_1297 cd = hologram(level, def.pos.field_1352, def.pos.field_1351 + 1.2, def.pos.field_1350,
                        class_2561.method_43473());
                if (cd != null) s.holoCountdown = cd.method_5667();
            }
        }
        for (StoreDef store : arena.stores) spawnStore(level, store);

        for (GamePlayer gp : players.values()) {
            class_3222 p = online(gp);
            // Offline and teamless players are skipped and keep their lobby state. They are never
            // set to ALIVE.
            if (p == null || gp.team == null) continue;
            gp.state = GamePlayer.State.ALIVE;
            resetPlayer(p, class_1934.field_9215); // survival
            gp.team.def.spawn.teleport(p, level);
            giveChestplate(p, gp);
            Msg.title(p, Msg.c("&aGame started!"),
                    Msg.c("&aGame &7" + arena.name + "&a has started! Enjoy the game!"), 0, 40, 10);
            p.method_17356(class_3417.field_14709, class_3419.field_15248, 1f, 1f);
            if (bool(Setting.GAME_BOSSBAR)) gameBar.method_14088(p);
        }
        ticks = 0;
        timeLeft = Math.max(1, arena.gameTime);
        gameBar.method_5408(1f);
        // The state is switched last. Deaths, block breaks and placements are rejected until setup
        // is complete.
        state = State.RUNNING;
    }

    /** Spawns a tracked text display half a block above the given spot. */
    class_1297 hologram(class_3218 level, double x, double y, double z, class_2561 text) {
        // Creation can fail, in which case null is returned and nothing is tracked.
        class_8113.class_8123 display = class_1299.field_42457.method_5883(level);
        if (display == null) return null;
        display.method_5814(x, y + 0.5, z);
        setHoloText(display, text);
        track(display);
        level.method_8649(display);
        return display;
    }

    /** Rewrites a text display's content and re-applies its config. */
    static void setHoloText(class_1297 entity, class_2561 text) {
        class_2487 tag = new class_2487();
        entity.method_5647(tag);
        tag.method_10582("text", class_2561.class_2562.method_10867(text, entity.method_56673()));
        tag.method_10582("billboard", "center");
        entity.method_5651(tag);
    }

    /** Empties crafting result slots while the crafting setting is off, in the
     *  player's inventory and in any open menu. */
    private void blockCrafting() {
        for (GamePlayer gp : players.values()) {
            class_3222 p = online(gp);
            if (p == null) continue;
            clearCraftResult(p, p.field_7498);
            if (p.field_7512 != p.field_7498) clearCraftResult(p, p.field_7512);
        }
    }

    private static void clearCraftResult(class_3222 p, class_1703 menu) {
        boolean changed = false;
        for (class_1735 slot : menu.field_7761) {
            // Only non-empty result slots are cleared. The menu is synced once, and only if
            // something changed.
            if (slot instanceof class_1734 && slot.method_7681()) {
                slot.method_7673(class_1799.field_8037);
                changed = true;
            }
        }
        if (changed) menu.method_7623();
    }

    /** The store mob type for a config value, falling back to a villager. */
    public static class_1299<?> storeType(String mob) {
        if (mob != null) {
            // A malformed or unregistered id falls back to the villager.
            var id = class_2960.method_12829(mob);
            if (id != null && class_7923.field_41177.method_10250(id)) {
                var t = class_7923.field_41177.method_10223(id);
                if (t != null) return t;
            }
        }
        return class_1299.field_6077; // villager
    }

    private void spawnStore(class_3218 level, StoreDef store) {
        class_1297 created = storeType(store.mob).method_5883(level);
        // Types that aren't living entities also fall back to the villager.
        if (!(created instanceof class_1309)) {
            created = class_1299.field_6077.method_5883(level);
        }
        if (!(created instanceof class_1309 living)) return;
        Loc loc = store.loc;
        living.method_5808(loc.x(), loc.y(), loc.z(), loc.yaw(), 0f);
        // Head and body yaw are both set, so the shopkeeper faces the configured direction.
        living.method_5847(loc.yaw());
        living.method_5636(loc.yaw());
        if (living instanceof class_1308 mob) {
            mob.method_5977(true);
            mob.method_5971();
        }
        living.method_5803(true);
        living.method_5684(bool(Setting.PREVENT_KILLING_VILLAGERS)); // shopkeepers are untouchable
        if (living instanceof class_1646 villager) {
            villager.method_7195(villager.method_7231().method_16921(class_3852.field_17065)); // stable profession
        }
        if (store.name != null) {
            living.method_5665(Msg.c(store.name));
            living.method_5880(true);
        }
        living.method_5780(STORE_TAG);
        // These tags carry the shop id and the lowercased team name, matching team()'s lookup.
        living.method_5780("bwshop:" + store.shop);
        if (store.team != null) living.method_5780("bwteam:" + store.team.toLowerCase(Locale.ROOT));
        // Tracked ids are put out every running tick and have their protection refreshed every
        // second.
        storeEntities.add(living.method_5667());
        track(living);
        level.method_8649(living);
    }

    private void tickRunning() {
        class_3218 level = level();
        if (level == null) return;
        // Ticks are counted before the check, so the first second falls on tick 20.
        ticks++;
        boolean second = ticks % 20 == 0;
        if (second) {
            // timeLeft counts game seconds. Example: gameTime 600 ends the round as a draw after
            // 12000 running ticks.
            timeLeft--;
            gameBar.method_5408(Math.max(0f, Math.min(1f, timeLeft / (float) Math.max(1, arena.gameTime))));
            if (timeLeft <= 0) {
                end(null); // draw: time ran out
                return;
            }
        }
        // shopkeepers don't burn
        for (UUID id : storeEntities) {
            class_1297 shopkeeper = level.method_14190(id);
            if (shopkeeper != null && shopkeeper.method_5809()) shopkeeper.method_5646();
        }
        if (!bool(Setting.CRAFTING)) blockCrafting();
        tickSpawners(level, second);
        tickTnt(level);
        Specials.tick(this, level, second);
        // The void lies 5 blocks below the arena region's lowest y.
        double minY = arena.region().field_1322;
        boolean noHunger = bool(Setting.DISABLE_HUNGER);
        for (GamePlayer gp : new ArrayList<>(players.values())) {
            class_3222 p = online(gp);
            if (p == null) continue;
            if (noHunger) p.method_7344().method_7580(20);
            switch (gp.state) {
                case ALIVE -> {
                    // Being in another dimension than the arena counts as falling into the void.
                    if (p.method_23318() < minY - 5 || p.method_37908() != level) {
                        handleDeath(p, null); // void death
                        // A void death skips the protection countdown for this tick.
                        continue;
                    }
                    if (gp.protectionTicks > 0) {
                        gp.protectionTicks--;
                        // Example: 5 seconds is 100 ticks. 4, 3, 2 and 1 show at 80, 60, 40 and 20
                        // ticks, and the "gone" message shows at 0.
                        if (gp.protectionTicks == 0) p.method_43496(Msg.c("&cRespawn protection is gone!"));
                        else if (gp.protectionTicks % 20 == 0) {
                            Msg.actionbar(p, Msg.c("&aRespawn protection will be gone in &f"
                                    + (gp.protectionTicks / 20) + " &aseconds!"));
                        }
                    }
                }
                case RESPAWNING -> {
                    gp.respawnTicks--;
                    if (gp.respawnTicks <= 0) {
                        respawn(gp, p);
                    } else if (gp.respawnTicks % 20 == 0) {
                        Msg.title(p, Msg.c("&aRespawn in: &c" + (gp.respawnTicks / 20)), class_2561.method_43473(),
                                0, 25, 0);
                        p.method_17356(class_3417.field_15015.comp_349(),
                                class_3419.field_15248, 1f, 1f);
                    }
                }
                default -> {
                }
            }
        }
    }

    private void tickSpawners(class_3218 level, boolean second) {
        // setting "stop spawners when their owner dies"
        boolean stopDead = bool(Setting.STOP_TEAM_SPAWNERS_ON_DIE);
        for (Spawner s : spawners) {
            // Stopped spawners freeze their timer and show "depleted" instead of a countdown. They
            // resume where they were if the team gets players in play again.
            boolean stopped = stopDead && s.team != null && !s.team.hasPlayersInPlay();
            if (!stopped && --s.timer <= 0) {
                s.timer = s.intervalTicks();
                // Fractional rates accumulate across intervals. Example: startLevel 1.5 drops 1
                // and carries 0.5, then drops 2 and carries 0. Negative values count as 0.
                s.carry += Math.max(0, s.def.startLevel);
                int amount = (int) Math.floor(s.carry);
                s.carry -= amount;
                if (amount > 0) spawnResource(level, s, amount);
            }
            // refresh the countdown hologram once per second
            if (second && s.holoCountdown != null) {
                class_1297 cd = level.method_14190(s.holoCountdown);
                if (cd != null) {
                    setHoloText(cd, stopped ? Msg.c("&c&lSpawner is depleted")
                            : Msg.c("&e" + Math.max(1, (s.timer + 19) / 20) + " &bseconds"));
                }
            }
        }
    }

    private void spawnResource(class_3218 level, Spawner s, int amount) {
        class_1792 item = s.type.item();
        // max-spawn-resource-amount: count what's already lying around the spawner
        if (s.def.maxSpawned > 0) {
            class_238 box = new class_238(
                    s.def.pos.field_1352 - 1.5, s.def.pos.field_1351 - 1.5, s.def.pos.field_1350 - 1.5,
                    s.def.pos.field_1352 + 1.5, s.def.pos.field_1351 + 1.5, s.def.pos.field_1350 + 1.5);
            int present = 0;
            for (class_1542 e : level.method_8390(class_1542.class, box,
                    e -> e.method_6983().method_31574(item))) {
                present += e.method_6983().method_7947();
            }
            // Only matching items within 1.5 blocks of the spawner count. Example: a cap of 10
            // with 8 present turns a drop of 4 into 2.
            amount = Math.min(amount, s.def.maxSpawned - present);
            if (amount <= 0) return;
        }
        while (amount > 0) {
            // Large drops are split into stacks of at most the item's max stack size.
            int n = Math.min(amount, item.method_7882());
            amount -= n;
            class_1542 e = new class_1542(level,
                    s.def.pos.field_1352, s.def.pos.field_1351 + 0.2, s.def.pos.field_1350, s.type.stack(n));
            // The velocity is zeroed so the drop stays on the spawner.
            e.method_18799(class_243.field_1353);
            level.method_8649(e);
        }
    }

    /** setting "TnT auto ignite": TNT placed by a player is lit with the configured fuse. */
    private void tickTnt(class_3218 level) {
        if (pendingTnt.isEmpty()) return;
        // The fuse is in seconds and is at least one tick. Example: 3 gives 60 ticks, and 0 gives
        // 1 tick.
        int fuse = Math.max(1, integer(Setting.TNT_EXPLOSION_TIME) * 20);
        for (var e : pendingTnt.entrySet()) {
            class_2338 pos = e.getKey();
            // TNT broken or replaced since it was queued is dropped without igniting.
            if (!level.method_8320(pos).method_27852(class_2246.field_10375)) continue; // broken
            level.method_8650(pos, false);
            class_1541 tnt = new class_1541(level,
                    pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5,
                    server.method_3760().method_14602(e.getValue()));
            tnt.method_6967(fuse);
            level.method_8649(tnt);
        }
        // Every queued TNT is handled exactly once, on the first running tick after it was placed.
        pendingTnt.clear();
    }

    // --- deaths --------------------------------------------------------

    /** Remembers the last in-game attacker, so a later death can be credited to them. */
    public void recordDamage(class_3222 victim, class_3222 attacker) {
        GamePlayer v = player(victim);
        GamePlayer a = player(attacker);
        // Hits between players not in this game, and self-hits, are not remembered.
        if (v == null || a == null || v == a) return;
        v.lastAttacker = a.id;
        v.lastAttackTick = ticks;
    }

    /** Are two game players on the same team? */
    public boolean sameTeam(class_3222 a, class_3222 b) {
        GamePlayer ga = player(a), gb = player(b);
        return ga != null && gb != null && ga.team != null && ga.team == gb.team;
    }

    public void handleDeath(class_3222 p, class_1282 source) {
        GamePlayer gp = player(p);
        // Only living players of a running round are handled, so a second death event for the same
        // player does nothing.
        if (gp == null || gp.state != GamePlayer.State.ALIVE || state != State.RUNNING) return;
        class_3218 level = level();

        // attribute the kill: a direct hit from an in-game player, else the last attacker within 10 seconds
        GamePlayer killer = null;
        if (source != null && source.method_5529() instanceof class_3222 kp) {
            GamePlayer gk = player(kp);
            if (gk != null && gk != gp) killer = gk;
        }
        // 200 ticks is 10 seconds of game time since the last recorded hit.
        if (killer == null && gp.lastAttacker != null && ticks - gp.lastAttackTick < 200) {
            killer = players.get(gp.lastAttacker);
        }
        if (killer != null) {
            broadcast(Msg.c("&cPlayer ").method_10852(coloredName(killer))
                    .method_10852(Msg.c(" &ckilled ")).method_10852(coloredName(gp))
                    .method_10852(Msg.c("&c!")));
            class_3222 killerOnline = online(killer);
            if (killerOnline != null) {
                killerOnline.method_17356(class_3417.field_14794,
                        class_3419.field_15248, 1f, 1f);
            }
        } else {
            broadcast(Msg.c("&cPlayer ").method_10852(coloredName(gp)).method_10852(Msg.c(" &cdied!")));
        }
        // settings: keep inventory / drop items / clear
        p.method_6033(p.method_6063());
        p.method_7346(); // close open menus
        // Each death starts from no snapshot. With keep-inventory the items live only in the
        // snapshot until respawn puts them back.
        gp.keptInventory = null; // fresh death -> fresh snapshot
        if (bool(Setting.KEEP_INVENTORY)) {
            gp.keptInventory = p.method_31548().method_7384(new class_2499());
            p.method_31548().method_5448();
        } else if (bool(Setting.PLAYER_DROPS)) {
            p.method_31548().method_7388();
        } else {
            p.method_31548().method_5448();
        }
        p.method_6012();
        p.method_5646();
        p.method_6033(p.method_6063());
        p.method_7344().method_7580(20);
        p.method_18799(class_243.field_1353);
        p.field_6017 = 0.0f; // forget distance fallen - or they die to fall damage after respawn
        gp.warpTicks = -1;
        gp.lastAttacker = null;

        // Only players with a team are ever set to ALIVE (see start() and respawn()), and the
        // guard above admits only ALIVE players, so gp.team is non-null here.
        if (gp.team.bedAlive) {
            // The cooldown is in seconds. A cooldown of 0 respawns the player at once, even with
            // the setting on.
            if (bool(Setting.RESPAWN_COOLDOWN) && integer(Setting.RESPAWN_COOLDOWN_TIME) > 0) {
                gp.state = GamePlayer.State.RESPAWNING;
                gp.respawnTicks = integer(Setting.RESPAWN_COOLDOWN_TIME) * 20;
                p.method_7336(class_1934.field_9219); // spectator while waiting
                if (level != null) arena.spec.teleport(p, level);
                Msg.title(p, Msg.c("&aRespawn in: &c" + integer(Setting.RESPAWN_COOLDOWN_TIME)),
                        class_2561.method_43473(), 0, 25, 0);
            } else {
                respawn(gp, p);
            }
        } else {
            gp.state = GamePlayer.State.SPECTATOR;
            p.method_7336(class_1934.field_9219);
            if (level != null) arena.spec.teleport(p, level);
            Msg.title(p, Msg.c("&cTeam is dead :("), class_2561.method_43473(), 0, 40, 10);
            checkTeamEliminated(gp.team);
            checkWin();
        }
        p.method_17356(class_3417.field_14865, class_3419.field_15248, 10000f, 1f);
    }

    /** The team-colored chestplate (setting "starting chestplate"), given on start and respawn.
     *  Only into an empty slot, so a chestplate already worn stays. */
    private void giveChestplate(class_3222 p, GamePlayer gp) {
        if (!bool(Setting.STARTING_CHESTPLATE) || gp.team == null) return;
        if (!p.method_6118(class_1304.field_6174).method_7960()) return;
        p.method_5673(class_1304.field_6174,
                gp.team.def.color.colorize(new class_1799(class_1802.field_8577)));
        p.field_7498.method_7623(); // sync the inventory to the client
    }

    void respawn(GamePlayer gp, class_3222 p) {
        class_3218 level = level();
        // Players without a team or whose level is missing are left as they are.
        if (level == null || gp.team == null) return;
        gp.state = GamePlayer.State.ALIVE;
        p.method_7346();
        p.method_7336(class_1934.field_9215); // survival
        p.method_6012();
        p.method_5646();
        p.method_6033(p.method_6063());
        p.method_7344().method_7580(20);
        gp.team.def.spawn.teleport(p, level);
        if (gp.keptInventory != null) {
            // The snapshot is restored once and then dropped, so it can't be applied twice.
            p.method_31548().method_7397(gp.keptInventory);
            gp.keptInventory = null;
        }
        giveChestplate(p, gp);
        p.field_7498.method_7623(); // sync the inventory to the client
        p.method_17356(class_3417.field_14709, class_3419.field_15248, 1f, 1f);
        // setting "respawn protection"
        if (bool(Setting.RESPAWN_PROTECTION) && integer(Setting.RESPAWN_PROTECTION_TIME) > 0) {
            gp.protectionTicks = integer(Setting.RESPAWN_PROTECTION_TIME) * 20;
            p.method_43496(Msg.c("&aRespawn protection will be gone in &f"
                    + integer(Setting.RESPAWN_PROTECTION_TIME) + " &aseconds!"));
        }
    }

    private void checkTeamEliminated(GameTeam team) {
        // Calling this again is harmless: an eliminated team, or one with players in play, is left
        // alone.
        if (team == null || team.eliminated || team.hasPlayersInPlay()) return;
        team.eliminated = true;
        // If the team empties with its bed standing, the bed is removed too, so it can't be
        // destroyed for points later.
        if (team.bedAlive) {
            // no one left: the bed goes too, so nobody can still break it
            team.bedAlive = false;
            class_3218 level = level();
            if (level != null) removeTarget(level, team.def);
        }
        removeBedHolo(team);
    }

    private void checkWin() {
        if (state != State.RUNNING) return;
        List<GameTeam> alive = new ArrayList<>();
        for (GameTeam t : teams.values()) if (t.hasPlayersInPlay()) alive.add(t);
        // With two or more starting teams the last one standing wins; a round
        // started with a single team ends only once that team is gone.
        if (startedTeams >= 2 ? alive.size() <= 1 : alive.isEmpty()) {
            // With one survivor this is that team. The teams map keeps arena order, but with
            // exactly one element the order doesn't matter.
            end(alive.isEmpty() ? null : alive.get(0));
        }
    }

    /** The team whose bed/core sits at this block, or {@code null}. */
    public GameTeam targetAt(class_2338 pos) {
        for (GameTeam t : teams.values()) if (t.def.isTarget(pos)) return t;
        return null;
    }

    public boolean isProtectedSpecialBlock(class_2338 pos) {
        return specialBlocks.containsKey(pos);
    }

    public boolean wasPlaced(class_2338 pos) {
        // Special blocks are placed too, but they don't count here, so they are never treated as
        // ordinary player blocks.
        return placedBlocks.contains(pos) && !specialBlocks.containsKey(pos);
    }

    // --- block handling ------------------------------------------------

    /** Whether a player may break this block: enemy beds are destroyed instead,
     *  special blocks stay, own placed blocks break, and map blocks break only with
     *  the break-map-blocks setting, recorded for the reset. */
    public boolean onBlockBreak(class_3222 p, class_2338 pos) {
        GamePlayer gp = player(p);
        if (gp == null) return true;
        if (state != State.RUNNING || !gp.alive()) return false;

        GameTeam target = targetAt(pos);
        if (target != null) {
            if (target == gp.team) {
                p.method_43496(Msg.c("&cYou can't destroy your own bed!"));
                return false;
            }
            // The break itself is always cancelled. The bed is removed by destroyTarget instead,
            // and hitting an already destroyed bed does nothing.
            if (target.bedAlive) destroyTarget(target, gp);
            return false;
        }
        // Bridge and pillar blocks are also in placedBlocks, so this check must come before the
        // placed-block check, or players could break them.
        if (specialBlocks.containsKey(pos)) return false; // bridges vanish on their own
        if (placedBlocks.contains(pos)) {
            // A trap block broken by a player no longer counts as a trap.
            traps.remove(pos);
            return true;
        }
        if (!bool(Setting.BREAK_MAP_BLOCKS) || !arena.contains(pos)) return false;
        class_3218 level = level();
        if (level == null) return false;
        // The state is recorded before the break happens, so the reset sees the intact block and
        // whatever the break takes along.
        recordWithNeighbours(level, pos, level.method_8320(pos));
        return true; // let it break naturally
    }

    /**
     * Records a block, its six neighbours and the column of support-dependent
     * blocks above it (up to 64), so the reset can restore everything the break
     * may have taken along.
     */
    public void recordWithNeighbours(class_3218 level, class_2338 pos, class_2680 original) {
        recordFull(level, pos, original);
        for (class_2350 dir : class_2350.values()) {
            class_2338 neighbour = pos.method_10093(dir);
            recordFull(level, neighbour, level.method_8320(neighbour));
        }
        // This starts two blocks up because the block directly above was already recorded as a
        // neighbour. The walk stops at the first block not in the listed support-dependent types,
        // or after 64 blocks.
        class_2338 up = pos.method_10086(2);
        for (int i = 0; i < 64; i++) {
            class_2680 col = level.method_8320(up);
            var colBlock = col.method_26204();
            boolean frail = colBlock instanceof class_2346
                    || colBlock instanceof class_2523
                    || colBlock instanceof class_2211
                    || colBlock instanceof class_2266
                    || colBlock instanceof class_2391
                    || colBlock instanceof class_2393
                    || colBlock instanceof class_2283
                    || colBlock instanceof class_2279
                    || colBlock instanceof class_3736;
            if (!frail) break;
            recordFull(level, up, col);
            up = up.method_10084();
        }
    }

    private void recordFull(class_3218 level, class_2338 pos, class_2680 state) {
        // The first recorded state wins. A position touched again later in the round keeps its
        // pre-game state, not an intermediate one.
        if (originalBlocks.containsKey(pos)) return;
        class_2338 key = pos.method_10062();
        originalBlocks.put(key, state);
        // block entities keep their pre-game data too (chest contents...)
        var blockEntity = level.method_8321(pos);
        if (blockEntity != null) {
            originalBlockData.put(key, blockEntity.method_38242(level.method_30349()));
        }
    }

    /** A falling block landed in or near the arena: the spot becomes air again on reset. */
    public void onBlockLanded(class_2338 pos) {
        // Nothing is recorded in the lobby. The area checked is the arena region grown by 4 blocks
        // on every side.
        if (state == State.WAITING || arena.pos1 == null || arena.pos2 == null) return;
        if (!arena.region().method_1014(4.0).method_1006(class_243.method_24953(pos))) {
            return;
        }
        // This is recorded as air because nothing stood there before the block landed. If the spot
        // was already recorded, its earlier state is kept.
        recordOriginal(pos, class_2246.field_10124.method_9564());
    }

    /** A spreading block (fire...) in or near the arena: records the spot (as air for
     *  fire) and its neighbours for the reset. */
    public void onSpreadingBlock(class_3218 level, class_2338 pos, boolean fire) {
        if (state == State.WAITING || arena.pos1 == null || arena.pos2 == null) return;
        if (!arena.region().method_1014(4.0).method_1006(class_243.method_24953(pos))) {
            return;
        }
        // Fire is stored as air, so the reset puts out fire that reached the arena. Non-fire
        // spreading leaves the spot itself unrecorded and records only its neighbours.
        if (fire) recordOriginal(pos, class_2246.field_10124.method_9564());
        for (class_2350 dir : class_2350.values()) {
            class_2338 neighbour = pos.method_10093(dir);
            recordFull(level, neighbour, level.method_8320(neighbour));
        }
    }

    private void destroyTarget(GameTeam team, GamePlayer breaker) {
        class_3218 level = level();
        // The bed is marked dead before the checks below, so checkTeamEliminated sees it gone.
        team.bedAlive = false;
        if (level != null) removeTarget(level, team.def);
        removeBedHolo(team);
        broadcast(Msg.c("Bed of ").method_10852(team.coloredName())
                .method_10852(Msg.c("&r is destroyed!"))
                .method_10852(breaker != null ? Msg.c(" &7(").method_10852(coloredName(breaker)).method_10852(Msg.c("&7)"))
                        : class_2561.method_43473()));
        for (GamePlayer gp : players.values()) {
            class_3222 p = online(gp);
            if (p == null) continue;
            Msg.title(p, Msg.c("Bed of ").method_10852(team.coloredName()).method_10852(Msg.c("&r is destroyed!")),
                    Msg.c(gp.team == team ? "Now you will never be respawned!"
                            : "You can now kill the team members!"), 0, 40, 10);
            p.method_17356(class_3417.field_14671, class_3419.field_15248, 1f, 1f);
        }
        for (class_3222 p : watchers()) { // arena spectators see it too
            Msg.title(p, Msg.c("Bed of ").method_10852(team.coloredName()).method_10852(Msg.c("&r is destroyed!")),
                    class_2561.method_43473(), 0, 40, 10);
            p.method_17356(class_3417.field_14671, class_3419.field_15248, 1f, 1f);
        }
        // A team whose members are all already dead is eliminated at once.
        checkTeamEliminated(team);
        checkWin();
    }

    private void removeBedHolo(GameTeam team) {
        class_3218 level = level();
        if (team.bedHolo != null && level != null) {
            class_1297 e = level.method_14190(team.bedHolo);
            if (e != null) e.method_31472();
            team.bedHolo = null;
        }
    }

    private void removeTarget(class_3218 level, ArenaTeam def) {
        if (!def.hasTarget()) return;
        if (def.target2 != null) {
            // The second target block is removed before the main one.
            level.method_8652(def.target2, class_2246.field_10124.method_9564(), SILENT);
        }
        level.method_8652(def.target, class_2246.field_10124.method_9564(), SILENT);
    }

    /** Puts the bed/core back the way the arena defines it (every round start and reset). */
    private void restoreTarget(class_3218 level, ArenaTeam def) {
        if (!def.hasTarget()) return;
        level.method_8652(def.target, def.targetState, SILENT);
        // The second block is restored only when both its position and its state are defined.
        if (def.target2 != null && def.target2State != null) {
            level.method_8652(def.target2, def.target2State, SILENT);
        }
    }

    /** Build rules: null when allowed, otherwise the reason to show the player. */
    public String placeDenied(class_3222 p, class_2338 pos) {
        GamePlayer gp = player(p);
        // Players outside this game are not restricted here.
        if (gp == null) return null;
        if (state != State.RUNNING || !gp.alive()) return "You can't build right now!";
        if (!arena.contains(pos)) return "You can't build outside the arena!";
        if (specialBlocks.containsKey(pos) || targetAt(pos) != null) {
            return "You can't build here!";
        }
        return null;
    }

    public void recordOriginal(class_2338 pos, class_2680 original) {
        // putIfAbsent keeps the earliest state. A placed block later replaced again still resets
        // to what stood there before the game.
        originalBlocks.putIfAbsent(pos.method_10062(), original);
    }

    public void recordPlaced(class_2338 pos, class_2680 replaced) {
        recordOriginal(pos, replaced);
        placedBlocks.add(pos.method_10062());
    }

    public void queueTnt(class_2338 pos, class_3222 owner) {
        // TNT is queued only with auto-ignite on.
        if (bool(Setting.TNT_AUTO_IGNITE)) pendingTnt.put(pos.method_10062(), owner.method_5667());
    }

    boolean placeSpecialBlock(class_3218 level, class_2338 pos, class_2680 state, long expireTick) {
        // Special blocks go only into air inside the arena. They are recorded as placed, so the
        // reset restores the air, and they are kept in specialBlocks until their expiry tick.
        if (!arena.contains(pos) || !level.method_8320(pos).method_26215()) return false;
        recordPlaced(pos, level.method_8320(pos));
        // These flags differ from SILENT on purpose. Don't change them to SILENT without checking
        // how neighbours react.
        level.method_8652(pos, state, 3);
        specialBlocks.put(pos.method_10062(), expireTick);
        return true;
    }

    // --- game end ------------------------------------------------------

    private void end(GameTeam winner) {
        // Only the first end of a running round counts; later calls are ignored.
        if (state != State.RUNNING) return;
        state = State.ENDING;
        // The grace period is in seconds and is at least 1.
        endTicks = Math.max(1, arena.postGameWaiting) * 20;
        long played = ticks / 20;
        if (winner != null) {
            broadcast(Msg.c("&aTeam &r").method_10852(winner.coloredName())
                    .method_10852(Msg.c("&a won game in &7" + Msg.time(played))));
        } else {
            broadcast(Msg.c("&cGame ended! Thanks for playing!"));
        }
        for (GamePlayer gp : players.values()) {
            class_3222 p = online(gp);
            if (p == null) continue;
            if (winner != null && gp.team == winner) {
                Msg.title(p, Msg.c("&aYour team won!"), Msg.c("&aTeam &r").method_10852(winner.coloredName())
                        .method_10852(Msg.c("&a won game in &7" + Msg.time(played))), 0, 60, 10);
                p.method_17356(class_3417.field_14709, class_3419.field_15248, 1f, 1f);
            } else {
                Msg.title(p, Msg.c(winner == null ? "&cGame ended! Thanks for playing!" : "&cYour team lost!"),
                        winner == null ? class_2561.method_43473()
                                : Msg.c("&aTeam &r").method_10852(winner.coloredName())
                                .method_10852(Msg.c("&a won game in &7" + Msg.time(played))), 0, 60, 10);
            }
            p.method_5684(true); // no damage while the end grace period runs
        }
    }

    /** Stops the game; nobody is put back into the waiting lobby afterwards. */
    public void stop() {
        if (state == State.RUNNING) broadcast(Msg.error("The game was stopped."));
        // The flag is cleared in finally, so a failure inside finish() cannot leave later rounds
        // unable to rejoin.
        noRejoin = true;
        try {
            finish();
        } finally {
            noRejoin = false;
        }
    }

    /** Ends the round; an auto-waiting arena puts its players back into the waiting lobby. */
    public void stopRound() {
        if (state == State.RUNNING) broadcast(Msg.error("The game was stopped."));
        finish();
    }

    private void finish() {
        List<class_3222> rejoin = new ArrayList<>();
        // Players are put back into a fresh waiting lobby only when all of these hold: the arena
        // is enabled, it is auto-waiting, this is not a stop(), and this object is still the game
        // registered for the arena. If any fails, they just leave.
        boolean auto = arena.enabled && autoWaiting() && !noRejoin
                && GameManager.existing(arena.name) == this;
        // The loop iterates a copy because players are removed from the map inside it.
        for (GamePlayer gp : new ArrayList<>(players.values())) {
            class_3222 p = online(gp);
            // auto-waiting arenas: everyone re-enters the fresh waiting lobby below
            if (p != null && auto) {
                // Players are only collected here. They are joined after reset(), so they enter a
                // clean WAITING game with newly built teams instead of the round that is being
                // torn down.
                rejoin.add(p);
            }
            players.remove(gp.id);
            GameManager.unbind(gp.id);
            if (p != null) {
                sidebar.hide(p);
                server.method_3845().method_1195(p.method_5820());
                PlayerStateStore.restore(p);
                resetArenaTimeWeather(p);
                if (state != State.WAITING) p.method_43496(Msg.c("&cGame ended! Thanks for playing!"));
            } else {
                // Offline players only have their sidebar state dropped, since they can't be
                // restored now.
                sidebar.forget(gp.id);
            }
        }
        lobbyBar.method_14094();
        gameBar.method_14094();
        // The reset must run before the rejoin loop below. join() relies on an empty team map so
        // that ensureTeams() builds fresh teams.
        reset();
        // skip anyone who went offline or already joined some arena
        for (class_3222 p : rejoin) {
            if (!p.method_31481() && GameManager.of(p) == null) join(p);
        }
    }

    /** Reverts every touched block/container, removes spawned entities and clears the game state. */
    private void reset() {
        class_3218 level = level();
        if (level != null) {
            for (var e : originalBlocks.entrySet()) {
                // Blocks come back first. Block-entity data, the arena's targets, the container
                // clearing and the entity sweep follow in that order.
                level.method_8652(e.getKey(), e.getValue(), 18);
            }
            // Then pre-game block entity data; re-send the block so the client
            // shows the restored state.
            for (var e : originalBlockData.entrySet()) {
                class_2586 blockEntity = level.method_8321(e.getKey());
                // A recorded block entity that no longer exists after the restore is skipped.
                if (blockEntity == null) continue;
                blockEntity.method_58690(e.getValue(), level.method_30349());
                blockEntity.method_5431();
                class_2680 st = level.method_8320(e.getKey());
                level.method_8413(e.getKey(), st, st, 2);
            }
            // Targets are restored after the recorded blocks, so the arena's definition of each
            // bed wins.
            for (ArenaTeam def : arena.teams.values()) restoreTarget(level, def);
            // setting "clear containers"
            if (bool(Setting.CLEAR_CONTAINERS)) clearContainers(level);
            clearArenaEntities(level);
        }
        class_2995 scoreboard = server.method_3845();
        for (GameTeam t : teams.values()) {
            // A scoreboard team already gone from the scoreboard is not removed twice.
            if (t.scoreboardTeam != null && scoreboard.method_1153(t.scoreboardTeam.method_1197()) != null) {
                scoreboard.method_1191(t.scoreboardTeam);
            }
        }
        teams.clear();
        spawners.clear();
        originalBlocks.clear();
        originalBlockData.clear();
        placedBlocks.clear();
        specialBlocks.clear();
        traps.clear();
        golems.clear();
        tntSheep.clear();
        pendingTnt.clear();
        spawnedEntities.clear();
        storeEntities.clear(); // their entities were removed above
        countdown = -1;
        forceStart = false;
        ticks = 0;
        // The state switches last, after all the round data is cleared.
        state = State.WAITING;
    }

    /** Setting "clear containers": empties every non-empty container block inside the arena. */
    private void clearContainers(class_3218 level) {
        if (arena.pos1 == null || arena.pos2 == null) return;
        // Corners are converted to chunk coordinates by an arithmetic shift, which rounds toward
        // negative. Example: x from -20 to 35 covers chunks -2 to 2.
        int minCx = Math.min(arena.pos1.method_10263(), arena.pos2.method_10263()) >> 4;
        int maxCx = Math.max(arena.pos1.method_10263(), arena.pos2.method_10263()) >> 4;
        int minCz = Math.min(arena.pos1.method_10260(), arena.pos2.method_10260()) >> 4;
        int maxCz = Math.max(arena.pos1.method_10260(), arena.pos2.method_10260()) >> 4;
        for (int cx = minCx; cx <= maxCx; cx++) {
            for (int cz = minCz; cz <= maxCz; cz++) {
                class_2818 chunk = level.method_8497(cx, cz);
                // The loop iterates a copy of the chunk's block entities while containers are
                // emptied.
                for (class_2586 blockEntity : new ArrayList<>(chunk.method_12214().values())) {
                    if (!(blockEntity instanceof class_1263 container)) continue;
                    // Whole chunks reach past the arena, so each container is checked against the
                    // region again.
                    if (!arena.contains(blockEntity.method_11016())) continue;
                    if (container.method_5442()) continue;
                    container.method_5448();
                    blockEntity.method_5431();
                }
            }
        }
    }

    private void clearArenaEntities(class_3218 level) {
        // Tracked ids are removed wherever the entities are, even outside the region.
        for (UUID id : spawnedEntities) {
            class_1297 e = level.method_14190(id);
            if (e != null) e.method_31472();
        }
        if (arena.pos1 == null || arena.pos2 == null) return;
        String tag = entityTag();
        // our tagged entities plus loose items, TNT, projectiles, XP orbs and falling blocks
        for (class_1297 e : level.method_8390(class_1297.class, arena.region().method_1014(8), e -> !(e instanceof class_3222))) {
            // Loose items, TNT, projectiles, XP orbs and falling blocks in that area are removed
            // whether or not this game made them.
            if (e.method_5752().contains(tag) || e instanceof class_1542 || e instanceof class_1541
                    || e instanceof class_1665 || e instanceof class_1668
                    || e instanceof class_1682 || e instanceof class_1303
                    || e instanceof class_1540) {
                e.method_31472();
            }
        }
    }

    /** Per-arena fixed time and weather, sent to the player only ("default" weather leaves it alone). */
    void applyArenaTimeWeather(class_3222 p) {
        // The fixed time goes only to this player. A negative arenaTime leaves time alone.
        if (arena.arenaTime >= 0) {
            p.field_13987.method_14364(new class_2761(p.method_37908().method_8510(), arena.arenaTime, false));
        }
        if ("rain".equals(arena.arenaWeather)) {
            p.field_13987.method_14364(new class_2668(class_2668.field_25646, 0f));
            p.field_13987.method_14364(new class_2668(class_2668.field_25652, 1f));
        } else if ("clear".equals(arena.arenaWeather)) {
            p.field_13987.method_14364(new class_2668(class_2668.field_25647, 0f));
        }
    }

    private void resetArenaTimeWeather(class_3222 p) {
        // This uses the world the player is in after being restored, which can differ from the
        // arena's.
        class_3218 l = p.method_51469();
        p.field_13987.method_14364(new class_2761(l.method_8510(), l.method_8532(),
                l.method_8450().method_8355(class_1928.field_19396)));
        // Weather is sent back only when the arena forced rain or clear.
        if (!"default".equals(arena.arenaWeather)) {
            // rain OR clear forced → put the world's actual weather back
            if (l.method_8419()) {
                p.field_13987.method_14364(new class_2668(class_2668.field_25646, 0f));
                p.field_13987.method_14364(new class_2668(class_2668.field_25652, l.method_8430(1f)));
            } else {
                p.field_13987.method_14364(new class_2668(class_2668.field_25647, 0f));
            }
        }
    }

    // --- sidebar -------------------------------------------------------

    private void updateSidebars() {
        boolean lobby = state == State.WAITING;
        // Each phase has its own scoreboard setting. With it off, everyone's sidebar is hidden.
        if (lobby ? !bool(Setting.LOBBY_SCOREBOARD) : !bool(Setting.GAME_SCOREBOARD)) {
            for (class_3222 p : onlinePlayers()) sidebar.hide(p);
            return;
        }
        List<String> lines = new ArrayList<>();
        List<Integer> scores = null;
        class_2561 title;
        if (lobby) {
            title = Msg.c("&eBEDWARS");
            lines.add("");
            lines.add("§fMap: §2" + arena.name);
            lines.add("§fPlayers: §2" + players.size() + "§f/§2" + arena.maxPlayers());
            lines.add("");
            lines.add(countdown >= 0
                    ? "§fStarting in §2" + ((countdown + 19) / 20) + "s"
                    : "§fWaiting ...");
            lines.add("");
        } else {
            title = Msg.c("&a" + arena.name + "&r - " + Msg.time(timeLeft));
            scores = new ArrayList<>();
            for (GameTeam t : teams.values()) {
                // Teams that started empty are hidden from the round sidebar.
                if (t.members.isEmpty() && t.eliminated) continue;
                String bed = t.bedAlive ? "§a✔ " : "§c✘ ";
                lines.add(bed + Msg.colorCode(t.def.color.chat) + t.name());
                scores.add(t.inPlayCount());
            }
        }
        for (class_3222 p : onlinePlayers()) sidebar.show(p, title, lines, scores);
    }
}
