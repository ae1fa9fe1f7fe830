/*
 * Lists every configurable option with its key, default value and description. The runtime class
 * of the default (Boolean, Integer or String) decides how the option is hinted, tab-completed and
 * parsed. Word settings pass their allowed words as trailing varargs, and all other settings get
 * an empty options array. byKey finds a constant by key while ignoring case, and parse turns text
 * from commands or files into a typed value, or null when the text is not allowed.
 */
package com.zenviza.bedwars.config;

import java.util.List;
import java.util.Locale;

/**
 * All the settings.
 * An on/off, a number, or a word.
 */

public enum Setting {

    // The waiting lobby.
    WAITING_PHASE("waitingPhase", "sign",
            "sign = players join with join signs / /bw join. "
                    + "auto = everyone joins the waiting lobby as soon as they join the server, there's no leave item, "
                    + "and the round only starts when an admin uses the start diamond",
            "sign", "auto"),

    // the teams
    COMPASS_ENABLED          ("compassEnabled",          true,  "Give the team selector compass in the lobby"),
    /**
     * A Boolean default such as false makes this an on/off setting. parse then accepts
     * true/yes/on/1 or false/no/off/0.
     */
    JOIN_RANDOM_TEAM_ON_JOIN ("joinRandomTeamOnJoin",    false, "Put players in a random team as soon as they join"),
    JOIN_RANDOM_TEAM_AFTER_LOBBY ("joinRandomTeamAfterLobby", true,
            "Players who didn't pick a team get a random one when the game starts (otherwise the game waits)"),
    // the lobby
    ADD_WOOL_TO_INVENTORY_ON_JOIN  ("addWoolToInventoryOnJoin",   true, "Show your team's wool in the lobby hotbar"),
    COLORED_LEATHER_IN_LOBBY       ("coloredLeatherByTeamInLobby", true, "Wear team-coloured leather armor in the lobby"),
    LOBBY_SCOREBOARD               ("lobbyScoreboard",            true, "Sidebar in the lobby"),
    LOBBY_BOSSBAR                  ("lobbyBossbar",               true, "Countdown bossbar in the lobby"),
    /**
     * Nothing here ties this setting to waitingPhase. The default and parse treat it as an
     * ordinary on/off value.
     */
    SPECTATOR_JOIN                 ("spectatorJoin",              true,
            "Players who join during a round spectate it (always on with waitingPhase auto, where they then join the next waiting lobby)"),
    // the game screen
    GAME_SCOREBOARD                ("gameScoreboard",             true, "Sidebar with teams during the game"),
    GAME_BOSSBAR                   ("gameBossbar",                true, "Time-left bossbar during the game"),
    // what happens to players
    EXACT_WORLD_SPAWN              ("exactWorldSpawn",             true,
            "Players without a bed spawn exactly on the world spawn (/setworldspawn), not on a roof above it or nearby"),
    DISABLE_ADVANCEMENTS            ("disableAdvancements",           true, "Turns off advancements (no toasts or chat messages) on the whole server"),
    STARTING_CHESTPLATE            ("startingLeatherChestplate",  false, "Everyone starts (and respawns) wearing a team-coloured leather chestplate"),
    PLAYER_DROPS                   ("playerDrops",                false, "Players drop their items when they die"),
    KEEP_INVENTORY                 ("keepInventory",              false, "Players keep their items when they die"),
    /**
     * Unlike the others, this key is all lowercase. byKey lowercases both sides, so "friendlyFire"
     * still finds it, but Settings.load looks keys up in config.json by exact spelling.
     */
    FRIENDLY_FIRE                  ("friendlyfire",               false, "Teammates can hurt each other"),
    CRAFTING                       ("crafting",                   false, "Players can craft during a round (inventory crafting grid and crafting tables)"),
    DISABLE_HUNGER                 ("disableHunger",              false, "Keep hunger full"),
    PREVENT_KILLING_VILLAGERS      ("preventKillingVillagers",    true, "Shop villagers can't be hurt"),
    PREVENT_SPAWNING_MOBS          ("preventSpawningMobs",        true, "Hostile mobs don't spawn on their own inside arenas (/summon and spawn eggs still work)"),
    TEAM_CHAT                      ("teamChat",                   true, "Chat goes to your team while playing; start a message with @a to talk to everyone"),
    CLEAR_CONTAINERS               ("clearContainers",            true, "Empty every chest, barrel, furnace etc. inside the arena when a round ends"),
    TEAM_CHESTS                    ("teamChests",                 true, "Ender chests open a shared team chest"),
    HOLO_ABOVE_BED                 ("holoAboveBed",               true, "Show a hologram above each bed"),
    BREAK_MAP_BLOCKS               ("breakMapBlocks",             false, "Players can break the map's own blocks during a round (they're all put back when the round ends)"),
    DESTROY_PLACED_BLOCKS_BY_EXPLOSION ("destroyPlacedBlocksByExplosion", true,
            "Explosions can break player-placed blocks (map blocks are never broken)"),
    // waiting times
    RESPAWN_COOLDOWN               ("respawnCooldown",            true, "Wait before respawning"),
    /**
     * An Integer default makes this a number setting, so only whole seconds parse: "5" gives 5,
     * while "2.5" gives null.
     */
    RESPAWN_COOLDOWN_TIME          ("respawnCooldownTime",        5,   "Seconds to wait before respawning"),
    RESPAWN_PROTECTION             ("respawnProtection",          true, "Can't be hurt for a while after respawning"),
    RESPAWN_PROTECTION_TIME        ("respawnProtectionTime",      10,  "Seconds of respawn protection"),
    // resource spawners
    SPAWNER_HOLOGRAMS              ("spawnerHolograms",           true, "Show the resource name above spawners"),
    SPAWNER_HOLOGRAMS_COUNTDOWN     ("spawnerHologramsCountdown",  true,
            "Show a countdown above spawners (works on its own, without spawnerHolograms)"),
    STOP_TEAM_SPAWNERS_ON_DIE      ("stopTeamSpawnersOnDie",      false, "A team's spawners stop once the team is out"),
    // per item
    TNT_AUTO_IGNITE                ("tntAutoIgnite",              true, "Placed TNT lights itself"),
    TNT_EXPLOSION_TIME             ("tntExplosionTime",           8,   "Seconds before auto-lit TNT explodes"),
    TNT_DONT_DAMAGE_PLACER         ("tntDontDamagePlacer",        true, "Your own TNT doesn't hurt you"),
    WARP_POWDER_TIME               ("warpPowderTime",             6,   "Warp Powder: seconds to stand still"),
    RESCUE_PLATFORM_BREAK_TIME     ("rescuePlatformBreakTime",    10,  "Rescue Platform: seconds before it disappears"),
    RESCUE_PLATFORM_DELAY          ("rescuePlatformDelay",        5,   "Rescue Platform: cooldown in seconds"),
    PROTECTION_WALL_WIDTH          ("protectionWallWidth",        5,   "Protection Wall: width"),
    PROTECTION_WALL_HEIGHT         ("protectionWallHeight",       3,   "Protection Wall: height"),
    PROTECTION_WALL_DISTANCE       ("protectionWallDistance",     2,   "Protection Wall: blocks in front of you"),
    /**
     * parse does not bound numbers, so negative values are accepted as well as the 0 described.
     */
    PROTECTION_WALL_BREAK_TIME     ("protectionWallBreakTime",    0,   "Protection Wall: seconds before it disappears (0 = stays)"),
    PROTECTION_WALL_DELAY          ("protectionWallDelay",        20,  "Protection Wall: cooldown in seconds"),
    ARROW_BLOCKER_TIME             ("arrowBlockerTime",           10,  "Arrow Blocker: seconds of protection"),
    ARROW_BLOCKER_DELAY            ("arrowBlockerDelay",          5,   "Arrow Blocker: cooldown in seconds"),
    /**
     * The value is kept as a whole-number percent, and parse does not clamp it to 0-100.
     */
    MAGNET_SHOES_CHANCE            ("magnetShoesChance",          75,  "Magnet Shoes: % chance to ignore knockback"),
    GOLEM_HEALTH                   ("golemHealth",                20,  "Golem: health"),
    GOLEM_FOLLOW_RANGE             ("golemFollowRange",           16,  "Golem: how far it looks for enemies"),
    TNT_SHEEP_EXPLOSION_TIME       ("tntSheepExplosionTime",      8,   "TNT Sheep: seconds before it explodes"),
    TNT_SHEEP_MAX_DISTANCE         ("tntSheepMaxDistance",        32,  "TNT Sheep: max distance to a target"),
    /**
     * Like every numeric setting this is an Integer, so explosion power can only be whole numbers
     * such as 3 or 4.
     */
    FIREBALL_EXPLOSION             ("fireballExplosion",          3,   "Fireball: explosion power"),
    /**
     * New constants go before this semicolon. Each key must differ from the others even ignoring
     * case, because byKey returns the first match.
     */
    FIREBALL_INCENDIARY            ("fireballIncendiary",         false, "Fireball: sets fire (burnt map blocks are put back when the round ends)");

    /** Key (in the config files and commands). */
    public final String key;

    /** Standard. The type comes from it - Boolean, Integer or String. */
    public final Object def;

    /** What it does. */
    public final String description;

    /** Only for the word settings: which words are allowed. */
    public final String[] options;

    /**
     * Only word settings pass options. For on/off and number settings the varargs become an empty
     * array, so hint() and suggestions() never read them.
     */
    Setting(String key, Object def, String description, String... options) {
        this.key = key;
        this.def = def;
        this.description = description;
        this.options = options;
    }

    public boolean isBool()   { return def instanceof Boolean; }
    /**
     * Integer defaults fail both checks, so every other method treats "neither Boolean nor String"
     * as a number setting.
     */
    public boolean isChoice() { return def instanceof String; }

    /** Example text for commands. */
    public String hint() {
        // For example WAITING_PHASE gives "sign/auto".
        return isBool() ? "true/false" : isChoice() ? String.join("/", options) : "a number";
    }

    /** for tab completion. */
    public List<String> suggestions() {
        // Number settings offer only their default as a suggestion, for example "5" for
        // respawnCooldownTime.
        return isBool() ? List.of("true", "false") : isChoice() ? List.of(options) : List.of(String.valueOf(def));
    }

    /** by the key (case does not matter). */
    public static Setting byKey(String key) {
        // key must not be null. The search is a linear scan over all constants and returns null
        // when none matches.
        String k = key.toLowerCase(Locale.ROOT);
        for (Setting s : values()) if (s.key.toLowerCase(Locale.ROOT).equals(k)) return s;
        return null;
    }

    /** Converts text into the value type. null when it isn't allowed. */
    public Object parse(String raw) {
        // Lowercasing with Locale.ROOT keeps matching the same under any default locale. The
        // number branch uses raw, since case does not matter to parseInt.
        String r = raw.toLowerCase(Locale.ROOT);
        if (isChoice()) {
            // Returns the option's own spelling, so "AUTO" becomes "auto" and stored values stay
            // canonical.
            for (String o : options) if (o.equalsIgnoreCase(r)) return o;
            return null;
        }
        if (isBool()) {
            // Only these exact words count. Text such as "enabled" or " true" with a space returns
            // null.
            if (r.equals("true") || r.equals("yes") || r.equals("on") || r.equals("1")) return true;
            if (r.equals("false") || r.equals("no") || r.equals("off") || r.equals("0")) return false;
            return null;
        }
        try {
            // parseInt accepts a leading sign, so "-3" gives -3. Spaces, decimals, or values
            // beyond 2147483647 throw, and those cases return null.
            return Integer.parseInt(raw);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
