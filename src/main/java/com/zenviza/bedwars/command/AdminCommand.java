/*
 * Builds the Brigadier subtree for admin commands: an "admin" literal, gated by a requires check
 * that passes 2, then an arena-name argument, then the editing, info, config and live-control
 * subcommands. Almost every executor goes through `with`, which resolves the arena from
 * ArenaStorage, can insist on edit mode (the arena's enabled flag off), runs an Action lambda, and
 * then calls the storage's method_80. The suggestion providers re-read storage, resources, shops
 * and settings each time a player tab-completes. The jointeam subcommand and consumeJoinTeamClick
 * share the static pending map. The subcommand stores an "arena:team" entry per player UUID, and
 * the next entity click takes it and writes it onto that entity as a bwjt: tag.
 */
package com.zenviza.bedwars.command;

import com.zenviza.bedwars.arena.Arena;
import com.zenviza.bedwars.arena.ArenaStorage;
import com.zenviza.bedwars.arena.ArenaTeam;
import com.zenviza.bedwars.arena.Loc;
import com.zenviza.bedwars.arena.SpawnerDef;
import com.zenviza.bedwars.arena.StoreDef;
import com.zenviza.bedwars.arena.TeamColor;
import com.zenviza.bedwars.config.ResourceType;
import com.zenviza.bedwars.config.Resources;
import com.zenviza.bedwars.config.Setting;
import com.zenviza.bedwars.config.Settings;
import com.zenviza.bedwars.game.Game;
import com.zenviza.bedwars.game.GameManager;
import com.zenviza.bedwars.game.JoinSigns;
import com.zenviza.bedwars.shop.Shops;
import com.zenviza.bedwars.util.Msg;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2232;
import net.minecraft.class_2244;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

/**
 * The whole {@code /bw admin <arena> ...} tree. Entity join-team clicks are
 * handled here too: a pending click just tags the targeted entity with
 * {@code bwjt:...}.
 */
public final class AdminCommand {
    /**
     * Holds only static members, so it is never instantiated.
     */
    private AdminCommand() {}

    /** player -> arena:team waiting for the entity click from /bw admin <arena> jointeam. */
    private static final Map<UUID, String> PENDING_JOIN_TEAM = new HashMap<>();

    public static boolean consumeJoinTeamClick(class_3222 p, class_1297 target) {
        // The map is keyed by player UUID and holds at most one pending arena:team per player,
        // because a later jointeam overwrites it. Remove-then-test makes a single click consume
        // the entry, and a false return lets the caller handle the click normally.
        String pending = PENDING_JOIN_TEAM.remove(p.method_5667());
        if (pending == null) return false;
        // Any earlier bwjt: tag is dropped first, so an entity is bound to one team at a time
        // rather than accumulating bindings. For example, "bwjt:castle:red" is replaced when the
        // entity is later tagged "bwjt:castle:blue".
        target.method_5752().removeIf(t -> t.startsWith("bwjt:"));
        target.method_5780("bwjt:" + pending);
        // Only class_1308 instances get these two extra calls. method_5684(true) below runs for
        // every tagged entity.
        if (target instanceof class_1308 mob) {
            mob.method_5971();
            mob.method_5977(true);
        }
        target.method_5684(true);
        p.method_43496(Msg.good("Entity to join team added!"));
        return true;
    }

    /**
     * Sends the text as command feedback with the &a code prepended. The false argument is passed
     * through to method_9226 unchanged.
     */
    private static void ok(CommandContext<class_2168> ctx, String text) {
        ctx.getSource().method_9226(() -> Msg.p("&a" + text), false);
    }

    /**
     * Sends the text as an error with the &c code prepended and returns 0. Callers can therefore
     * write `return fail(...)` and hand Brigadier a zero result in one step.
     */
    private static int fail(CommandContext<class_2168> ctx, String text) {
        ctx.getSource().method_9213(Msg.p("&c" + text));
        return 0;
    }

    /** Resolve the arena argument and run an action; marks the storage for saving afterwards. */
    private static int with(CommandContext<class_2168> ctx, boolean edit, Action action) throws CommandSyntaxException {
        // Both the player and the arena are resolved before the action runs. Any
        // CommandSyntaxException from these lookups or from the action propagates straight to
        // Brigadier.
        class_3222 p = ctx.getSource().method_9207();
        ArenaStorage storage = ArenaStorage.get(ctx.getSource().method_9211());
        Arena a = storage.get(StringArgumentType.getString(ctx, "arena"));
        if (a == null) return fail(ctx, "No arena with that name. Create it with /bw admin " + StringArgumentType.getString(ctx, "arena") + " add");
        // With edit=true, only arenas whose enabled flag is off are accepted. After save turns
        // enabled on, commands such as pos1 or team spawn are refused until `edit` is run again.
        if (edit && a.enabled) return fail(ctx, "Arena " + a.name + " isn't in edit mode. Use /bw admin " + a.name + " edit first.");
        int r = action.run(ctx, p, a);
        // This runs after every action that was reached, whatever the action returned, including
        // failures that changed nothing. It is skipped only when the arena lookup or the edit
        // check fails.
        storage.method_80();
        return r;
    }

    /** Positions are only allowed inside the arena's own dimension. */
    private static boolean sameWorld(CommandContext<class_2168> ctx, class_3222 p, Arena a) {
        // The arena's dimension is recorded from the admin's world by the add subcommand, so spec,
        // pos1, pos2 and everything inArea guards must be done from that same world.
        if (p.method_37908().method_27983() != a.dimension) {
            fail(ctx, "You must be in the same world as the arena!");
            return false;
        }
        return true;
    }

    /** Checks the position is inside the arena area: same dimension and inside pos1-to-pos2. */
    private static boolean inArea(CommandContext<class_2168> ctx, class_3222 p, Arena a, class_243 pos) {
        // The checks run in order: world, then both corners set, then containment. The first one
        // that fails sends its own message and returns false, so callers only need `return 0`.
        if (!sameWorld(ctx, p, a)) return false;
        if (a.pos1 == null || a.pos2 == null) {
            fail(ctx, "Set pos1 and pos2 first!");
            return false;
        }
        if (!a.contains(pos)) {
            fail(ctx, "It must be inside the arena area (pos1/pos2)!");
            return false;
        }
        return true;
    }

    /**
     * Formats with one decimal per axis. For example, the spawner position (12.5, 64.0, -3.5)
     * prints as "12.5/64.0/-3.5".
     */
    private static String xyz(class_243 v) {
        return String.format("%.1f/%.1f/%.1f", v.field_1352, v.field_1351, v.field_1350);
    }

    /**
     * A new builder is returned on each call, because each subcommand hangs its own children under
     * its own team argument.
     */
    private static RequiredArgumentBuilder<class_2168, String> teamArg() {
        return class_2170.method_9244("team", StringArgumentType.word()).suggests(TEAMS);
    }

    /**
     * This is the body that `with` runs once the arena is resolved. Its int is the Brigadier
     * result, with 1 for success and 0 after a failure message.
     */
    private interface Action {
        int run(CommandContext<class_2168> ctx, class_3222 p, Arena a) throws CommandSyntaxException;
    }

    /**
     * Package-visible so other command classes can reuse it. The names are fetched from storage on
     * every tab-complete, so newly added arenas show up at once.
     */
    static final SuggestionProvider<class_2168> ARENAS =
            (ctx, b) -> class_2172.method_9265(ArenaStorage.get(ctx.getSource().method_9211()).names(), b);

    /**
     * Offers every TeamColor id in enum order. These are the same ids that TeamColor.byId is asked
     * to resolve in team add and team color.
     */
    private static final SuggestionProvider<class_2168> COLORS =
            (ctx, b) -> class_2172.method_9264(Arrays.stream(TeamColor.values()).map(TeamColor::id), b);

    /**
     * Resource names come from Resources each time, so types added at runtime are suggested
     * straight away. addSpawner checks the typed value with Resources.get.
     */
    private static final SuggestionProvider<class_2168> RESOURCES =
            (ctx, b) -> class_2172.method_9265(Resources.names(), b);

    /**
     * Offers the current shop ids. addStore still checks existence with Shops.exists, because a
     * typed id need not be one of the suggestions.
     */
    private static final SuggestionProvider<class_2168> SHOPS =
            (ctx, b) -> class_2172.method_9265(Shops.ids(), b);

    /** Team-name suggestions for the arena currently typed into the command. */
    private static final SuggestionProvider<class_2168> TEAMS = (ctx, b) -> {
        // Reads the already-parsed "arena" argument, so this provider only works on nodes below
        // the arena argument. For an unknown arena name the list stays empty and no team names are
        // offered.
        Arena a = ArenaStorage.get(ctx.getSource().method_9211())
                .get(StringArgumentType.getString(ctx, "arena"));
        List<String> names = new ArrayList<>();
        if (a != null) for (ArenaTeam t : a.teams.values()) names.add(t.name);
        return class_2172.method_9265(names, b);
    };

    /**
     * Both calls add to the same builder b. "-" is therefore included in the future that TEAMS
     * returns, and the first call's own return value can be ignored.
     */
    private static final SuggestionProvider<class_2168> TEAMS_OR_ANY = (ctx, b) -> {
        class_2172.method_9265(List.of("-"), b);
        return TEAMS.getSuggestions(ctx, b);
    };

    /**
     * These are the spellings addStore accepts for "no particular team": "-" exactly, or none, any
     * or all in any letter case. For any of them the store's team stays null.
     */
    private static boolean isAnyTeam(String s) {
        return s.equals("-") || s.equalsIgnoreCase("none") || s.equalsIgnoreCase("any") || s.equalsIgnoreCase("all");
    }

    /** Shopkeeper mob suggestions: every entity type outside one spawn group, plus four listed exceptions. */
    private static final SuggestionProvider<class_2168> MOBS =
            (ctx, b) -> class_2172.method_9257(
                    class_7923.field_41177.method_29722().stream()
                            .filter(en -> en.getValue().method_5891() != class_1311.field_17715
                                    || en.getValue() == class_1299.field_6077
                                    || en.getValue() == class_1299.field_6147
                                    || en.getValue() == class_1299.field_6047
                                    || en.getValue() == class_1299.field_6131)
                            .map(en -> en.getKey().method_29177()),
                    b);

    /**
     * Children are attached in source order. The team, spawner and store literals are each fully
     * populated before being added to the arena argument.
     */
    public static LiteralArgumentBuilder<class_2168> build() {
        RequiredArgumentBuilder<class_2168, String> arena =
                class_2170.method_9244("arena", StringArgumentType.word()).suggests(ARENAS);

        // ----- arena basics -----
        arena.then(class_2170.method_9247("add").executes(ctx -> {
            // This does not go through `with`, because `with` fails when the arena is missing,
            // which is exactly the state add requires. The arena's dimension is taken from the
            // world the admin is standing in.
            class_3222 p = ctx.getSource().method_9207();
            ArenaStorage s = ArenaStorage.get(ctx.getSource().method_9211());
            String name = StringArgumentType.getString(ctx, "arena");
            if (s.get(name) != null) return fail(ctx, "Arena already exists!");
            Arena a = s.create(name);
            a.dimension = p.method_37908().method_27983();
            ok(ctx, "Arena " + a.name + " created and is in edit mode. Next: pos1, pos2, lobby, spec, team add, team spawn, team bed, spawner add, store add, then save.");
            return 1;
        }));

        arena.then(class_2170.method_9247("remove").executes(ctx -> {
            // The name is lowercased before both removals. GameManager.remove runs first, so it is
            // called even when storage then reports that no such arena exists.
            String name = StringArgumentType.getString(ctx, "arena").toLowerCase();
            GameManager.remove(name);
            if (!ArenaStorage.get(ctx.getSource().method_9211()).remove(name))
                return fail(ctx, "No arena with that name.");
            ok(ctx, "Arena " + name + " removed.");
            return 1;
        }));

        arena.then(class_2170.method_9247("edit").executes(ctx -> with(ctx, false, (c, p, a) -> {
            // `with` is called with edit=false here, because this is the command that enters edit
            // mode. The flag is cleared before the running game is removed.
            a.enabled = false;
            GameManager.remove(a.name);
            ok(c, "Arena " + a.name + " is now in edit mode (game stopped).");
            return 1;
        })));

        // "save" and "save force" differ only in the boolean that save() passes on to
        // Arena.problems.
        arena.then(class_2170.method_9247("save")
                .executes(ctx -> with(ctx, false, (c, p, a) -> save(c, a, false)))
                .then(class_2170.method_9247("force").executes(ctx -> with(ctx, false, (c, p, a) -> save(c, a, true)))));

        // Without a type the "base" view is shown. Because info() treats anything unrecognised as
        // its default branch, a typo such as "team" also gives the base view.
        arena.then(class_2170.method_9247("info")
                .executes(ctx -> with(ctx, false, (c, p, a) -> info(c, a, "base")))
                .then(class_2170.method_9244("type", StringArgumentType.word())
                        .suggests((c, b) -> class_2172.method_9265(List.of("base", "teams", "spawners", "stores", "config"), b))
                        .executes(ctx -> with(ctx, false, (c, p, a) -> info(c, a, StringArgumentType.getString(ctx, "type"))))));

        arena.then(class_2170.method_9247("lobby").executes(ctx -> with(ctx, true, (c, p, a) -> {
            // Unlike spec, pos1 and pos2, lobby skips sameWorld, so the lobby spawn can be
            // recorded from any dimension.
            a.lobby = Loc.of(p);
            ok(c, "Lobby spawn was successfully set to position XYZ: " + a.lobby.pretty());
            return 1;
        })));

        arena.then(class_2170.method_9247("spec").executes(ctx -> with(ctx, true, (c, p, a) -> {
            if (!sameWorld(c, p, a)) return 0;
            a.spec = Loc.of(p);
            ok(c, "Spectator spawn was successfully set to position XYZ: " + a.spec.pretty());
            return 1;
        })));

        arena.then(class_2170.method_9247("pos1").executes(ctx -> with(ctx, true, (c, p, a) -> {
            if (!sameWorld(c, p, a)) return 0;
            // The block position from method_24515 is stored as a corner. pos1 and pos2 together
            // form the area that inArea checks through Arena.contains.
            a.pos1 = p.method_24515();
            ok(c, "Position 1 of arena " + a.name + " was set to XYZ: " + a.pos1.method_23854());
            return 1;
        })));

        arena.then(class_2170.method_9247("pos2").executes(ctx -> with(ctx, true, (c, p, a) -> {
            if (!sameWorld(c, p, a)) return 0;
            a.pos2 = p.method_24515();
            ok(c, "Position 2 of arena " + a.name + " was set to XYZ: " + a.pos2.method_23854());
            return 1;
        })));

        arena.then(class_2170.method_9247("pausecountdown")
                .then(class_2170.method_9244("seconds", IntegerArgumentType.integer(1, 3600)).executes(ctx -> with(ctx, true, (c, p, a) -> {
                    a.lobbyCountdown = IntegerArgumentType.getInteger(c, "seconds");
                    ok(c, "Lobby countdown was set to " + a.lobbyCountdown);
                    return 1;
                }))));

        arena.then(class_2170.method_9247("time")
                .then(class_2170.method_9244("seconds", IntegerArgumentType.integer(10, 86400)).executes(ctx -> with(ctx, true, (c, p, a) -> {
                    a.gameTime = IntegerArgumentType.getInteger(c, "seconds");
                    ok(c, "Game time was set to " + a.gameTime + " seconds");
                    return 1;
                }))));

        arena.then(class_2170.method_9247("postgamewaiting")
                .then(class_2170.method_9244("seconds", IntegerArgumentType.integer(0, 3600)).executes(ctx -> with(ctx, true, (c, p, a) -> {
                    a.postGameWaiting = IntegerArgumentType.getInteger(c, "seconds");
                    ok(c, "Waiting time after game has been successfully set to " + a.postGameWaiting + "!");
                    return 1;
                }))));

        arena.then(class_2170.method_9247("minplayers")
                .then(class_2170.method_9244("minimum", IntegerArgumentType.integer(1, 1000)).executes(ctx -> with(ctx, true, (c, p, a) -> {
                    a.minPlayers = IntegerArgumentType.getInteger(c, "minimum");
                    ok(c, "Successfully set minimum players to " + a.minPlayers + "!");
                    return 1;
                }))));

        arena.then(class_2170.method_9247("arenatime")
                .then(class_2170.method_9244("time", StringArgumentType.word())
                        .suggests((c, b) -> class_2172.method_9265(List.of("default", "day", "noon", "night", "midnight", "1000"), b))
                        .executes(ctx -> with(ctx, true, (c, p, a) -> {
                            // Words map to fixed values: default=-1, day=1000, noon=6000,
                            // night=13000, midnight=18000. Any other input must parse as a long.
                            // For example, "1000" and "day" store the same value, while "dusk"
                            // fails and nothing is changed.
                            String t = StringArgumentType.getString(c, "time").toLowerCase();
                            long v;
                            switch (t) {
                                case "default" -> v = -1L;
                                case "day" -> v = 1000L;
                                case "noon" -> v = 6000L;
                                case "night" -> v = 13000L;
                                case "midnight" -> v = 18000L;
                                default -> {
                                    try { v = Long.parseLong(t); }
                                    catch (NumberFormatException e) { return fail(c, "Invalid time. Use default, day, noon, night, midnight or a number."); }
                                }
                            }
                            // This is reached only when a value was assigned. The confirmation
                            // echoes the lowercased word the admin typed, not the number that was
                            // stored.
                            a.arenaTime = v;
                            ok(c, "Arena time set to " + t);
                            return 1;
                        }))));

        arena.then(class_2170.method_9247("arenaweather")
                .then(class_2170.method_9244("weather", StringArgumentType.word())
                        .suggests((c, b) -> class_2172.method_9265(List.of("default", "clear", "rain"), b))
                        .executes(ctx -> with(ctx, true, (c, p, a) -> {
                            String w = StringArgumentType.getString(c, "weather").toLowerCase();
                            // Only the three suggested words are accepted, and they are stored
                            // lowercased.
                            if (!w.equals("default") && !w.equals("clear") && !w.equals("rain"))
                                return fail(c, "Weather must be default, clear or rain.");
                            a.arenaWeather = w;
                            ok(c, "Arena weather set to " + w);
                            return 1;
                        }))));

        // ----- team -----
        LiteralArgumentBuilder<class_2168> team = class_2170.method_9247("team");
        team.then(class_2170.method_9247("add")
                .then(class_2170.method_9244("team", StringArgumentType.word())
                        .then(class_2170.method_9244("color", StringArgumentType.word()).suggests(COLORS)
                                .then(class_2170.method_9244("maxplayers", IntegerArgumentType.integer(1, 100)).executes(ctx -> with(ctx, true, (c, p, a) -> {
                                    // The map key is the lowercased name, while the ArenaTeam
                                    // keeps the name as typed. Remove and rename rely on both of
                                    // these.
                                    String name = StringArgumentType.getString(c, "team");
                                    if (a.team(name) != null) return fail(c, "This team already exists!");
                                    TeamColor color = TeamColor.byId(StringArgumentType.getString(c, "color"));
                                    if (color == null) return fail(c, "Invalid color! Options: " + colors());
                                    ArenaTeam t = new ArenaTeam(name, color, IntegerArgumentType.getInteger(c, "maxplayers"));
                                    a.teams.put(name.toLowerCase(), t);
                                    ok(c, "Team " + name + " was successfully created with color " + color.id() + " and maximal player count: " + t.maxPlayers);
                                    return 1;
                                }))))));

        // The key is rebuilt from t.name the same way add built it, so the entry that add created
        // is the one removed.
        team.then(class_2170.method_9247("remove").then(teamArg().executes(ctx -> with(ctx, true, (c, p, a) -> {
            ArenaTeam t = a.team(StringArgumentType.getString(c, "team"));
            if (t == null) return fail(c, "This team doesn't exist!");
            a.teams.remove(t.name.toLowerCase());
            ok(c, "Team " + t.name + " was successfully removed!");
            return 1;
        }))));

        // The clash test allows `other == t`, so a lookup that resolves the new name back to the
        // same team is not treated as a conflict.
        team.then(class_2170.method_9247("rename").then(teamArg()
                .then(class_2170.method_9244("newname", StringArgumentType.word()).executes(ctx -> with(ctx, true, (c, p, a) -> {
                    ArenaTeam t = a.team(StringArgumentType.getString(c, "team"));
                    if (t == null) return fail(c, "This team doesn't exist!");
                    String newName = StringArgumentType.getString(c, "newname");
                    ArenaTeam other = a.team(newName);
                    if (other != null && other != t) return fail(c, "There's already a team called " + other.name + "!");
                    String old = t.name;
                    // teams map is keyed lowercase - rebuild it in order with the new key
                    LinkedHashMap<String, ArenaTeam> copy = new LinkedHashMap<>(a.teams);
                    a.teams.clear();
                    for (Map.Entry<String, ArenaTeam> en : copy.entrySet())
                        a.teams.put(en.getValue() == t ? newName.toLowerCase(Locale.ROOT) : en.getKey(), en.getValue());
                    t.name = newName;
                    // everything that points at the team by name
                    for (SpawnerDef sp : a.spawners) if (old.equalsIgnoreCase(sp.team)) sp.team = newName;
                    for (StoreDef st : a.stores) if (old.equalsIgnoreCase(st.team)) st.team = newName;
                    // and the join-team entities already tagged in the world
                    String oldTag = "bwjt:" + a.name + ":" + old.toLowerCase(Locale.ROOT);
                    String newTag = "bwjt:" + a.name + ":" + newName.toLowerCase(Locale.ROOT);
                    // Entities in the arena's world are retagged, wherever the admin stands.
                    for (class_1297 e : p.field_13995.method_3847(a.dimension).method_27909()) {
                        // Remove returns true only when the old tag was present, so only entities
                        // that carried the old tag receive the new one.
                        if (e.method_5752().remove(oldTag)) e.method_5780(newTag);
                    }
                    ok(c, "Team " + old + " is now called " + newName + ".");
                    return 1;
                })))));

        team.then(class_2170.method_9247("color").then(teamArg()
                .then(class_2170.method_9244("color", StringArgumentType.word()).suggests(COLORS).executes(ctx -> with(ctx, true, (c, p, a) -> {
                    ArenaTeam t = a.team(StringArgumentType.getString(c, "team"));
                    if (t == null) return fail(c, "This team doesn't exist!");
                    TeamColor color = TeamColor.byId(StringArgumentType.getString(c, "color"));
                    if (color == null) return fail(c, "Invalid color! Options: " + colors());
                    // Only the color field changes. The map key and every name reference stay as
                    // they were.
                    t.color = color;
                    ok(c, "Color of " + t.name + " was successfully set to " + color.id());
                    return 1;
                })))));

        team.then(class_2170.method_9247("maxplayers").then(teamArg()
                .then(class_2170.method_9244("maxplayers", IntegerArgumentType.integer(1, 100)).executes(ctx -> with(ctx, true, (c, p, a) -> {
                    ArenaTeam t = a.team(StringArgumentType.getString(c, "team"));
                    if (t == null) return fail(c, "This team doesn't exist!");
                    // The new limit is 1 to 100 and is checked while parsing. It is simply stored
                    // here.
                    t.maxPlayers = IntegerArgumentType.getInteger(c, "maxplayers");
                    ok(c, "Maximal count of players in team " + t.name + " was successfully set to " + t.maxPlayers);
                    return 1;
                })))));

        team.then(class_2170.method_9247("spawn").then(teamArg().executes(ctx -> with(ctx, true, (c, p, a) -> {
            ArenaTeam t = a.team(StringArgumentType.getString(c, "team"));
            if (t == null) return fail(c, "This team doesn't exist!");
            // The admin's exact position must lie inside pos1/pos2 in the arena's world before
            // Loc.of records the spawn.
            if (!inArea(c, p, a, p.method_19538())) return 0;
            t.spawn = Loc.of(p);
            ok(c, "Spawn of team " + t.name + " was successfully set to position XYZ: " + t.spawn.pretty());
            return 1;
        }))));

        // The bare form and looking_at both call setBed with false. Only standing_on selects the
        // block under the feet.
        team.then(class_2170.method_9247("bed").then(teamArg()
                .executes(ctx -> with(ctx, true, (c, p, a) -> setBed(c, p, a, false)))
                .then(class_2170.method_9247("looking_at").executes(ctx -> with(ctx, true, (c, p, a) -> setBed(c, p, a, false))))
                .then(class_2170.method_9247("standing_on").executes(ctx -> with(ctx, true, (c, p, a) -> setBed(c, p, a, true))))));
        // Brigadier's then(builder) builds the child node at the moment of the call, so every team
        // subcommand has to be added to `team` before this line. The same holds for spawner and
        // store below.
        arena.then(team);

        // ----- jointeam (entity click) -----
        arena.then(class_2170.method_9247("jointeam").then(teamArg().executes(ctx -> with(ctx, false, (c, p, a) -> {
            // With edit=false, join-team entities can be set up while the arena is enabled. The
            // pending value is "arena:team", with the team lowercased, and it replaces any earlier
            // pending entry for this admin.
            ArenaTeam t = a.team(StringArgumentType.getString(c, "team"));
            if (t == null) return fail(c, "This team doesn't exist!");
            PENDING_JOIN_TEAM.put(p.method_5667(), a.name + ":" + t.name.toLowerCase());
            ok(c, "Now use right click on the desired entity for which you want to set up join to team: " + t.name);
            return 1;
        }))));

        // ----- spawner -----
        LiteralArgumentBuilder<class_2168> spawner = class_2170.method_9247("spawner");
        // Each nested optional argument has its own executes, which passes how many optionals are
        // present. addSpawner then reads only those, because asking Brigadier for an absent
        // argument throws. For example, "spawner add iron true 2" passes 2, so hologram and
        // startLevel are set and the rest keep SpawnerDef's defaults.
        spawner.then(class_2170.method_9247("add")
                .then(class_2170.method_9244("resource", StringArgumentType.word()).suggests(RESOURCES).executes(ctx -> addSpawner(ctx, 0))
                        .then(class_2170.method_9244("hologram", BoolArgumentType.bool()).executes(ctx -> addSpawner(ctx, 1))
                                .then(class_2170.method_9244("startLevel", DoubleArgumentType.doubleArg(0, 64)).executes(ctx -> addSpawner(ctx, 2))
                                        .then(class_2170.method_9244("name", StringArgumentType.string()).executes(ctx -> addSpawner(ctx, 3))
                                                .then(class_2170.method_9244("spawnerTeam", StringArgumentType.word()).suggests(TEAMS).executes(ctx -> addSpawner(ctx, 4))
                                                        .then(class_2170.method_9244("maxSpawned", IntegerArgumentType.integer(-1, 100000)).executes(ctx -> addSpawner(ctx, 5)))))))));

        spawner.then(class_2170.method_9247("remove").executes(ctx -> with(ctx, true, (c, p, a) -> {
            SpawnerDef nearest = null;
            // The threshold is 2.5 squared, which is 6.25, so distances are compared squared. Only
            // spawners closer than 2.5 blocks qualify, the closest one wins, and on a tie the
            // earlier one is kept.
            double best = 2.5 * 2.5;
            for (SpawnerDef s : a.spawners) {
                double d = s.pos.method_1025(p.method_19538());
                if (d < best) { best = d; nearest = s; }
            }
            if (nearest == null) return fail(c, "No spawner near you.");
            a.spawners.remove(nearest);
            ok(c, "Spawner " + nearest.resource + " at XYZ: " + xyz(nearest.pos) + " was removed!");
            return 1;
        })));

        // Empties the spawner list in a single step, with no position check.
        spawner.then(class_2170.method_9247("reset").executes(ctx -> with(ctx, true, (c, p, a) -> {
            a.spawners.clear();
            ok(c, "All spawners of arena " + a.name + " were removed!");
            return 1;
        })));
        arena.then(spawner);

        // ----- store -----
        LiteralArgumentBuilder<class_2168> store = class_2170.method_9247("store");
        // Uses the same optional-argument counting as spawner add, from 0 (position only) up to 4
        // (name, shop, team and mob). The name argument uses string(), so a quoted name containing
        // spaces is accepted.
        store.then(class_2170.method_9247("add").executes(ctx -> addStore(ctx, 0))
                .then(class_2170.method_9244("name", StringArgumentType.string()).executes(ctx -> addStore(ctx, 1))
                        .then(class_2170.method_9244("shop", StringArgumentType.word()).suggests(SHOPS).executes(ctx -> addStore(ctx, 2))
                                .then(class_2170.method_9244("storeTeam", StringArgumentType.word()).suggests(TEAMS_OR_ANY).executes(ctx -> addStore(ctx, 3))
                                        .then(class_2170.method_9244("mob", class_2232.method_9441())
                                                .suggests(MOBS).executes(ctx -> addStore(ctx, 4)))))));

        store.then(class_2170.method_9247("mob")
                .then(class_2170.method_9244("mob", class_2232.method_9441())
                        .suggests(MOBS)
                        .executes(ctx -> with(ctx, true, (c, p, a) -> {
                            // nearestStore only considers stores within 3 blocks. The mob is
                            // validated by checkMob before anything is changed.
                            StoreDef nearest = nearestStore(a, p);
                            if (nearest == null) return fail(c, "No store near you. Stand on (or next to) the store's spot.");
                            String mob = checkMob(c, p);
                            if (mob == null) return 0;
                            // "minecraft:villager" is stored as null, so a null mob means the
                            // default villager everywhere it is read, including info and addStore.
                            nearest.mob = mob.equals("minecraft:villager") ? null : mob;
                            ok(c, "Store at " + nearest.loc.pretty() + " is now a " + mob + ".");
                            return 1;
                        }))));

        store.then(class_2170.method_9247("remove").executes(ctx -> with(ctx, true, (c, p, a) -> {
            // Removes only the single closest store within 3 blocks.
            StoreDef nearest = nearestStore(a, p);
            if (nearest == null) return fail(c, "No store near you.");
            a.stores.remove(nearest);
            ok(c, "Villager from position XYZ: " + nearest.loc.pretty() + " was successfully removed!");
            return 1;
        })));
        arena.then(store);

        arena.then(class_2170.method_9247("joinsign")
                .executes(ctx -> with(ctx, false, (c, p, a) -> {
                    // no position - use the nearest sign within 5 blocks
                    class_2338 sign = JoinSigns.nearestSign(p.method_51469(), p.method_24515(), 5);
                    // With edit=false, signs can be linked to a live arena. The nearest sign
                    // within 5 blocks was already found, so registerAt's boolean result is not
                    // checked in this branch.
                    if (sign == null) return fail(c, "No sign within 5 blocks.");
                    JoinSigns.registerAt(p, p.method_51469(), sign, a.name);
                    return 1;
                }))
                .then(class_2170.method_9244("pos", class_2262.method_9698())
                        .executes(ctx -> with(ctx, false, (c, p, a) -> {
                            class_2338 pos = class_2262.method_9696(ctx, "pos");
                            // Here registerAt's false result is the only check that a sign exists
                            // at the given position.
                            if (!JoinSigns.registerAt(p, p.method_51469(), pos, a.name))
                                return fail(c, "There's no sign at " + pos.method_23854());
                            return 1;
                        }))));

        arena.then(class_2170.method_9247("config")
                .executes(ctx -> with(ctx, false, (c, p, a) -> info(c, a, "config")))
                .then(class_2170.method_9244("key", StringArgumentType.word()).suggests(SETTINGS)
                        .executes(ctx -> with(ctx, false, (c, p, a) -> {
                            // Shows the effective value from Settings.get and whether it comes
                            // from this arena's config map or from the global setting.
                            Setting s = Setting.byKey(StringArgumentType.getString(c, "key"));
                            if (s == null) return fail(c, "Unknown setting. See /bw config");
                            boolean own = a.config.containsKey(s.key);
                            ok(c, s.key + " = " + Settings.get(s, a)
                                    + (own ? " (set for this arena)" : " (global value)") + " - " + s.description);
                            return 1;
                        }))
                        .then(class_2170.method_9244("value", StringArgumentType.word()).suggests((c, b) -> {
                            Setting s = Setting.byKey(StringArgumentType.getString(c, "key"));
                            // For an unknown key the suggestions fall back to true/false. The list
                            // is copied so that "inherit" can be appended without touching the
                            // setting's own list.
                            List<String> sug = new ArrayList<>(s == null ? List.of("true", "false") : s.suggestions());
                            sug.add("inherit");
                            return class_2172.method_9265(sug, b);
                        }).executes(ctx -> with(ctx, false, (c, p, a) -> {
                            Setting s = Setting.byKey(StringArgumentType.getString(c, "key"));
                            if (s == null) return fail(c, "Unknown setting. See /bw config");
                            // This setting is refused per arena, and the message points to the
                            // server-wide command.
                            if (s == Setting.DISABLE_ADVANCEMENTS)
                                return fail(c, "disableAdvancements is server-wide. Use /bw config disableAdvancements <true|false>");
                            String v = StringArgumentType.getString(c, "value");
                            // Both "inherit" and "default", in any letter case, delete the arena's
                            // override. The reply shows the global value that now applies.
                            if (v.equalsIgnoreCase("inherit") || v.equalsIgnoreCase("default")) {
                                a.config.remove(s.key);
                                ok(c, "Constant " + s.key + " now inherits the global value ("
                                        + Settings.global(s) + ")");
                                return 1;
                            }
                            // A null result from parse means the input was invalid. The parsed
                            // value is turned back into a string before being stored, so the map
                            // holds what parse produced rather than the raw input.
                            Object parsed = s.parse(v);
                            if (parsed == null) return fail(c, "Invalid value for " + s.key + " (" + s.hint() + " or inherit)");
                            a.config.put(s.key, String.valueOf(parsed));
                            ok(c, "Constant " + s.key + " was successfully set to " + parsed + "!");
                            return 1;
                        })))));

        // live control: start / stop the arena without deleting it
        arena.then(class_2170.method_9247("start").executes(ctx -> with(ctx, false, (c, p, a) -> {
            // The same failure message covers both cases: no existing game, and forceStart
            // returning false.
            Game g = GameManager.existing(a.name);
            if (g != null && g.forceStart()) {
                ok(c, "Starting the game.");
                return 1;
            }
            return fail(c, "Nobody is waiting in that arena.");
        })));

        arena.then(class_2170.method_9247("stop").executes(ctx -> with(ctx, false, (c, p, a) -> {
            Game g = GameManager.existing(a.name);
            if (g == null) return fail(c, "No game in that arena.");
            // stopRound runs on the existing game. The extra sentence is added only when
            // autoWaiting() reports true.
            g.stopRound();
            ok(c, "Game stopped and arena rebuilt." + (g.autoWaiting() ? " Everyone is back in the waiting lobby." : ""));
            return 1;
        })));

        // Every admin subcommand sits behind this single requires check.
        return class_2170.method_9247("admin")
                .requires(s -> s.method_9259(2))
                .then(arena);
    }

    /**
     * This field is read only when build() runs, after class initialisation has assigned it, so
     * its position below build is harmless.
     */
    private static final SuggestionProvider<class_2168> SETTINGS =
            (ctx, b) -> class_2172.method_9264(
                    Arrays.stream(Setting.values()).map(s -> s.key), b);

    /**
     * Joins the color ids in enum order for the "Invalid color!" messages.
     */
    private static String colors() {
        return String.join(", ", Arrays.stream(TeamColor.values()).map(TeamColor::id).toList());
    }

    // ----- actions -----

    /** Reports the arena's problems, or enables it when there are none. */
    private static int save(CommandContext<class_2168> c, Arena a, boolean force) {
        // Each problem is sent as its own error line. If there are any, the arena stays in edit
        // mode and the command returns 0.
        List<String> problems = a.problems(force);
        if (!problems.isEmpty()) {
            for (String pr : problems) c.getSource().method_9213(Msg.p("&c" + pr));
            return 0;
        }
        a.enabled = true;
        ok(c, "The game has been successfully saved and is running! "
                + "Now you can join and play in the arena! (/bw join " + a.name + ")");
        // with auto-waiting on, players in the arena's world who aren't
        // in a game yet join it right away
        if (Settings.autoWaiting(a)) {
            // With autoWaiting on, every online player who has no game and is in the arena's
            // dimension is joined through getOrCreate. For example, two idle players in that world
            // both enter the waiting game right after save.
            for (class_3222 o : c.getSource().method_9211().method_3760().method_14571()) {
                if (GameManager.of(o) == null && o.method_37908().method_27983() == a.dimension)
                    GameManager.getOrCreate(c.getSource().method_9211(), a).join(o);
            }
        }
        return 1;
    }

    private static int setBed(CommandContext<class_2168> c, class_3222 p, Arena a, boolean standingOn) {
        ArenaTeam t = a.team(StringArgumentType.getString(c, "team"));
        if (t == null) return fail(c, "This team doesn't exist!");

        // pos stays null until one of the strategies below picks a block. A null at the end of the
        // looking branch produces the failure message.
        class_2338 pos = null;
        if (standingOn) {
            class_2338 feet = p.method_24515();
            // The feet block is used unless method_26215 holds for its state, in which case the
            // block below (method_10074) is used instead. This is the same state test that later
            // gives "There's no block there."
            pos = !p.method_37908().method_8320(feet).method_26215() ? feet : feet.method_10074();
        } else {
            // The ray runs from the eye position to the eye plus the view vector scaled by 8.0. A
            // block hit makes that block the candidate.
            class_243 eye = p.method_33571();
            class_243 end = eye.method_1019(p.method_5720().method_1021(8.0));
            class_3965 hit = p.method_37908().method_17742(new class_3959(eye, end, class_3959.class_3960.field_17559,
                    class_3959.class_242.field_1348, p));
            if (hit.method_17783() == class_239.class_240.field_1332) pos = hit.method_17777();
            // If nothing was hit, or the hit block is not a class_2244, the code searches nearby
            // instead. When that search finds no bed, a non-bed block that was hit stays as the
            // target.
            if (pos == null || !(p.method_37908().method_8320(pos).method_26204() instanceof class_2244)) {
                // not looking at a bed - fall back to the nearest bed within 5 blocks
                class_2338 nearest = null;
                double best = Double.MAX_VALUE;
                // The box runs from -5,-3,-5 to +5,+3,+5 around the feet, which is 11×7×11 = 847
                // positions. Only class_2244 blocks are measured, and the closest by method_19770
                // is kept.
                for (class_2338 bp : class_2338.method_10097(
                        p.method_24515().method_10069(-5, -3, -5), p.method_24515().method_10069(5, 3, 5))) {
                    if (!(p.method_37908().method_8320(bp).method_26204() instanceof class_2244)) continue;
                    double d = bp.method_19770(p.method_19538());
                    if (d < best) { best = d; nearest = bp.method_10062(); }
                }
                if (nearest != null) pos = nearest;
            }
            if (pos == null) return fail(c, "Look at the bed (or stand within 5 blocks of it).");
        }

        // The chosen block's position is converted to a vector and checked against the arena area,
        // so a bed outside pos1/pos2 or in another world is rejected.
        if (!inArea(c, p, a, class_243.method_24953(pos))) return 0;

        class_2680 state = p.method_37908().method_8320(pos);
        if (state.method_26215()) return fail(c, "There's no block there.");
        // Both the position and its block state are stored. This happens only after the area check
        // and the state test, so a rejected pick leaves the old target untouched.
        t.target = pos.method_10062();
        t.targetState = state;
        // beds only: remember and show the part on the other side too
        t.target2 = null;
        t.target2State = null;
        if (state.method_26204() instanceof class_2244) {
            // The other half is found by offsetting in the direction that method_24163 reads from
            // the state. It is kept only if that block is also a class_2244.
            class_2338 other = pos.method_10093(class_2244.method_24163(state));
            class_2680 otherState = p.method_37908().method_8320(other);
            if (otherState.method_26204() instanceof class_2244) {
                t.target2 = other.method_10062();
                t.target2State = otherState;
            }
        }
        // Particles are played on each stored half, then a sound plays for the admin as
        // confirmation.
        bedParticles(p.method_51469(), t.target);
        if (t.target2 != null) bedParticles(p.method_51469(), t.target2);
        p.method_17356(class_3417.field_14627, class_3419.field_15248, 1f, 1.2f);
        ok(c, "Bed of team " + t.name + " was successfully set to position XYZ: " + pos.method_10263() + "/" + pos.method_10264() + "/" + pos.method_10260());
        return 1;
    }

    /** A little burst of particles so an admin can see they hit the bed. */
    private static void bedParticles(class_3218 level, class_2338 pos) {
        // Centers the effect on the block at +0.5 on x and z and +0.7 on y. The first burst uses
        // 30 particles and the second 15, raised 0.2 and spread slightly less, and both use a
        // final argument of 0.
        double x = pos.method_10263() + 0.5, y = pos.method_10264() + 0.7, z = pos.method_10260() + 0.5;
        level.method_14199(class_2398.field_11211,
                x, y, z, 30, 0.45, 0.35, 0.45, 0);
        level.method_14199(class_2398.field_17741,
                x, y + 0.2, z, 15, 0.4, 0.3, 0.4, 0);
    }

    private static int addSpawner(CommandContext<class_2168> ctx, int args) throws CommandSyntaxException {
        // The resource type is validated before the area check. Every check returns before the
        // SpawnerDef is added, so a failed command leaves the list unchanged.
        return with(ctx, true, (c, p, a) -> {
            ResourceType type = Resources.get(StringArgumentType.getString(c, "resource"));
            if (type == null) return fail(c, "Invalid spawner type! Options: " + String.join(", ", Resources.names())
                    + " (add more with /bw resource add)");
            if (!inArea(c, p, a, p.method_19538())) return 0;

            SpawnerDef s = new SpawnerDef();
            s.resource = type.name;
            // Snaps x and z to the block center and floors y. For example, a player at (12.7,
            // 64.3, -3.2) gives (12.5, 64.0, -3.5), since floor(-3.2) is -4.
            s.pos = new class_243(Math.floor(p.method_23317()) + 0.5, Math.floor(p.method_23318()), Math.floor(p.method_23321()) + 0.5);
            if (args >= 1) s.hologram = BoolArgumentType.getBool(c, "hologram");
            if (args >= 2) s.startLevel = DoubleArgumentType.getDouble(c, "startLevel");
            if (args >= 3) {
                String n = StringArgumentType.getString(c, "name");
                // An empty name or "default" in any letter case stores null instead of a custom
                // name.
                s.customName = (n.isEmpty() || n.equalsIgnoreCase("default")) ? null : n;
            }
            if (args >= 4) {
                // "none", in any letter case, leaves the spawner without a team. Any other value
                // must name an existing team, and the team's stored name is used rather than the
                // typed text.
                ArenaTeam t = a.team(StringArgumentType.getString(c, "spawnerTeam"));
                if (t == null && !StringArgumentType.getString(c, "spawnerTeam").equalsIgnoreCase("none"))
                    return fail(c, "That team doesn't exist!");
                s.team = t == null ? null : t.name;
            }
            // The accepted range is -1 to 100000. The value is stored as given, including -1.
            if (args >= 5) s.maxSpawned = IntegerArgumentType.getInteger(c, "maxSpawned");

            a.spawners.add(s);
            ok(c, "Spawner " + type.name + " was successfully added to position XYZ: " + xyz(s.pos));
            return 1;
        });
    }

    private static StoreDef nearestStore(Arena a, class_3222 p) {
        StoreDef nearest = null;
        // The starting best is 9, so only stores closer than 3 blocks (distance squared below 9)
        // can be returned. With no stores, or none in range, the result is null.
        double best = 9;
        for (StoreDef s : a.stores) {
            double d = s.loc.vec().method_1025(p.method_19538());
            if (d < best) { best = d; nearest = s; }
        }
        return nearest;
    }

    /** Validates the 'mob' argument: must be a registered entity type that creates a living entity. */
    private static String checkMob(CommandContext<class_2168> c, class_3222 p) {
        // The id must be registered. An entity is then created from the type with the admin's
        // world, only to test that it is a class_1309.
        class_2960 id = class_2232.method_9443(c, "mob");
        if (!class_7923.field_41177.method_10250(id)) {
            fail(c, "Unknown mob " + id);
            return null;
        }
        class_1299<?> type = class_7923.field_41177.method_10223(id);
        // A null type gives a null test entity, which fails the instanceof check below, so both
        // cases end in the same message.
        class_1297 test = type == null ? null : type.method_5883(p.method_51469());
        if (!(test instanceof class_1309)) {
            fail(c, id + " can't be a shopkeeper (it has to be a mob).");
            return null;
        }
        return id.toString();
    }

    private static int addStore(CommandContext<class_2168> ctx, int args) throws CommandSyntaxException {
        // The area check comes first, and each later failure returns before the store is added.
        return with(ctx, true, (c, p, a) -> {
            if (!inArea(c, p, a, p.method_19538())) return 0;
            StoreDef s = new StoreDef();
            // The position is snapped like a spawner's, pitch is 0, and yaw is rounded to the
            // nearest 45°. For example, a yaw of 100 gives round(2.22)=2, so 90, and -100 gives
            // -90.
            s.loc = new Loc(Math.floor(p.method_23317()) + 0.5, Math.floor(p.method_23318()), Math.floor(p.method_23321()) + 0.5,
                    Math.round(p.method_36454() / 45) * 45f, 0f);
            if (args >= 1) {
                String n = StringArgumentType.getString(c, "name");
                // An empty name, "none" in any letter case, or "-" stores no name.
                s.name = (n.isEmpty() || n.equalsIgnoreCase("none") || n.equals("-")) ? null : n;
            }
            if (args >= 2) {
                String shop = StringArgumentType.getString(c, "shop");
                if (!Shops.exists(shop))
                    return fail(c, "No shop called " + shop + ". Make one with /bw shop create " + shop);
                // The shop must exist under the name as typed, and it is stored lowercased.
                s.shop = shop.toLowerCase();
            }
            if (args >= 3) {
                String teamArg = StringArgumentType.getString(c, "storeTeam");
                // For any-team spellings the team stays unset, which the reply and info show as
                // "any". Otherwise the team's stored name is kept.
                if (!isAnyTeam(teamArg)) {
                    ArenaTeam t = a.team(teamArg);
                    if (t == null) return fail(c, "That team doesn't exist! Use - for a shop every team can use.");
                    s.team = t.name;
                }
            }
            if (args >= 4) {
                String mob = checkMob(c, p);
                if (mob == null) return 0;
                // As in store mob, the villager id is saved as null.
                s.mob = mob.equals("minecraft:villager") ? null : mob;
            }
            a.stores.add(s);
            ok(c, "Store added (shop: " + s.shop + ", team: " + (s.team != null ? s.team : "any")
                    + ", mob: " + (s.mob != null ? s.mob : "villager") + "). It appears when the game starts.");
            return 1;
        });
    }

    private static int info(CommandContext<class_2168> c, Arena a, String type) {
        class_2168 s = c.getSource();
        // The header is always sent. The type then picks one branch, and "base" or any
        // unrecognised value falls to default.
        s.method_9226(() -> Msg.c("&7---------- &f" + a.name + " &7----------"), false);
        switch (type) {
            case "teams" -> {
                s.method_9226(() -> Msg.c("&7Teams:"), false);
                for (ArenaTeam t : a.teams.values()) {
                    s.method_9226(() -> Msg.c("- ").method_10852(t.coloredName())
                            .method_10852(Msg.c("&r (Maximal players count: &7" + t.maxPlayers + "&r)")), false);
                    s.method_9226(() -> Msg.c("  &7Team spawn: &f" + (t.spawn == null ? "&cnot set" : "XYZ: &7" + t.spawn.pretty())), false);
                    s.method_9226(() -> Msg.c("  &7Bed: &f" + (t.hasTarget() ? "XYZ: &7" + t.target.method_23854() : "&cnot set")), false);
                }
            }
            case "spawners" -> {
                s.method_9226(() -> Msg.c("&7Spawners:"), false);
                for (SpawnerDef sp : a.spawners) s.method_9226(() -> Msg.c("- "
                        + sp.resource + " &7- " + (sp.team == null ? "&cNo team" : sp.team)
                        + " &7- &eHolo: &f" + sp.hologram + " &7- level " + sp.startLevel + " - XYZ: &7" + xyz(sp.pos)), false);
            }
            case "stores" -> {
                s.method_9226(() -> Msg.c("&7Villagers:"), false);
                for (StoreDef st : a.stores) s.method_9226(() -> Msg.c("- XYZ: &7" + st.loc.pretty()
                        + " &r shop: &7" + st.shop + "&r name: &7" + (st.name == null ? "-" : st.name)
                        + (st.team != null ? "&r team: &6" + st.team : "") + "&r mob: &7"
                        + (st.mob == null ? "villager" : st.mob)), false);
            }
            case "config" -> {
                s.method_9226(() -> Msg.c("&7Config (&fwhite&7 = this arena, &8gray&7 = global):"), false);
                for (Setting st : Setting.values()) {
                    boolean own = a.config.containsKey(st.key);
                    s.method_9226(() -> Msg.c((own ? "&f" : "&8") + st.key + ": "
                            + Settings.get(st, a)), false);
                }
            }
            // The base view lists status, world, corners, spawns, timers and counts, then the
            // non-forced problem list, so an admin can see what save would report.
            default -> {
                s.method_9226(() -> Msg.c("&7Status: " + (a.enabled ? "&aenabled" : "&cin edit mode")), false);
                s.method_9226(() -> Msg.c("&7World: &f" + a.dimension.method_29177()), false);
                s.method_9226(() -> Msg.c("&7Pos 1: &f" + (a.pos1 == null ? "&cnot set" : a.pos1.method_23854())
                        + "  &7Pos 2: &f" + (a.pos2 == null ? "&cnot set" : a.pos2.method_23854())), false);
                s.method_9226(() -> Msg.c("&7Lobby: &f" + (a.lobby == null ? "&cnot set" : a.lobby.pretty())
                        + "  &7Spectator: &f" + (a.spec == null ? "&cnot set" : a.spec.pretty())), false);
                s.method_9226(() -> Msg.c("&7Minimum players: &f" + a.minPlayers + "  &7Countdown: &f" + a.lobbyCountdown
                        + "s  &7Game time: &f" + a.gameTime + "s  &7Post game: &f" + a.postGameWaiting + "s"), false);
                s.method_9226(() -> Msg.c("&7Teams: &f" + a.teams.size() + "  &7Spawners: &f" + a.spawners.size()
                        + "  &7Stores: &f" + a.stores.size()), false);
                // Problems are computed with force=false, as a plain save would. An empty list
                // adds no lines.
                var problems = a.problems(false);
                for (String pr : problems) s.method_9226(() -> Msg.c("&c✘ " + pr), false);
                s.method_9226(() -> Msg.c("&7More: /bw admin " + a.name + " info <teams|spawners|stores|config>"), false);
            }
        }
        return 1;
    }
}
