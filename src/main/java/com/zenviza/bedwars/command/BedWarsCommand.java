/*
 * Builds the whole /bw command tree on a Brigadier dispatcher and registers /bedwars as a redirect
 * to it, so both names accept the same subcommands. Player subcommands (join, autojoin, rejoin,
 * leave, lobby, list) find the invoking player and move them between games through GameManager,
 * arenas from ArenaStorage.get(server), and arena lobbies. The op-gated branches (setlobby,
 * config, resource, shop, reload) change Settings, Resources, Shops or ArenaStorage and save their
 * changes. The subtree from AdminCommand.build() is attached alongside them. Every handler returns
 * Brigadier's int result: 1 when it acts, 0 through fail() when it refuses.
 */
package com.zenviza.bedwars.command;

import com.zenviza.bedwars.GameEvents;
import com.zenviza.bedwars.arena.Arena;
import com.zenviza.bedwars.arena.ArenaStorage;
import com.zenviza.bedwars.arena.Loc;
import com.zenviza.bedwars.config.ResourceType;
import com.zenviza.bedwars.config.Resources;
import com.zenviza.bedwars.config.Setting;
import com.zenviza.bedwars.config.Settings;
import com.zenviza.bedwars.game.Game;
import com.zenviza.bedwars.game.GameManager;
import com.zenviza.bedwars.game.GamePlayer;
import com.zenviza.bedwars.shop.ShopEditorMenu;
import com.zenviza.bedwars.shop.Shops;
import com.zenviza.bedwars.util.Msg;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2232;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Static-only holder for command registration and handlers; nothing here keeps state between
 * calls.
 */
public final class BedWarsCommand {

    /**
     * Private so the class cannot be instantiated.
     */
    private BedWarsCommand() {}

    /**
     * Success feedback: the text gets the "&a" code in front and is built inside the supplier
     * passed to method_9226, not before the call.
     */
    private static void ok(CommandContext<class_2168> ctx, String text) {
        ctx.getSource().method_9226(() -> Msg.p("&a" + text), false);
    }

    /**
     * Sends the text with the "&c" code through method_9213 and returns 0, so handlers can write
     * "return fail(...)" and report a failed command to Brigadier in one step.
     */
    private static int fail(CommandContext<class_2168> ctx, String text) {
        ctx.getSource().method_9213(Msg.p("&c" + text));
        return 0;
    }

    /**
     * Literal builder for op-only branches: the requires predicate runs method_9259(2) on the
     * source, and Brigadier neither suggests nor runs a node whose predicate is false.
     */
    private static LiteralArgumentBuilder<class_2168> op(String name) {
        return class_2170.method_9247(name).requires(src -> src.method_9259(2));
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        LiteralArgumentBuilder<class_2168> bw = class_2170.method_9247("bw");
        // A bare /bw and /bw help both print the help list, so a typo-free entry point always
        // shows something.
        bw.executes(ctx -> help(ctx.getSource()));
        bw.then(class_2170.method_9247("help").executes(ctx -> help(ctx.getSource())));

        // ---- player ----
        bw.then(class_2170.method_9247("join")
                .executes(BedWarsCommand::autojoin)
                .then(class_2170.method_9244("arena", StringArgumentType.word())
                .suggests(AdminCommand.ARENAS)
                .executes(ctx -> join(ctx, StringArgumentType.getString(ctx, "arena")))));

        // /bw autojoin and /bw join with no arena argument share the same handler.
        bw.then(class_2170.method_9247("autojoin").executes(BedWarsCommand::autojoin));

        bw.then(class_2170.method_9247("rejoin").executes(ctx -> {
            class_3222 player = ctx.getSource().method_9207();
            // The last arena is looked up by the player's method_5667() value; join() then repeats
            // every check, so an arena removed since then or a player already in a game still
            // fails cleanly.
            String last = GameManager.lastArena(player.method_5667());
            if (last == null) return fail(ctx, "You haven't been in any game yet.");
            return join(ctx, last);
        }));

        bw.then(class_2170.method_9247("leave")
                .executes(ctx -> {
                    class_3222 player = ctx.getSource().method_9207();
                    Game game = GameManager.of(player);
                    if (game == null) return fail(ctx, "You're not in a game!");
                    // In an auto-waiting game, leaving sends the player back to the waiting lobby
                    // through leaveAuto instead of removing them with leave(player, false).
                    if (game.autoWaiting()) {
                        // Auto-waiting mode: back to the waiting lobby.
                        game.leaveAuto(player);
                    } else {
                        game.leave(player, false);
                    }
                    return 1;
                })
                .then(class_2170.method_9247("force")
                        .requires(src -> src.method_9259(2))
                        .executes(ctx -> {
                            // The op-only force variant skips the autoWaiting() branch and always
                            // calls leave(player, false), even in auto-waiting mode.
                            class_3222 player = ctx.getSource().method_9207();
                            Game game = GameManager.of(player);
                            if (game == null) return fail(ctx, "You're not in a game!");
                            game.leave(player, false);
                            return 1;
                        })));

        /*
         * Lobby travel:
         *  - alive in a running round → must leave the round first
         *  - in a waiting game → teleported to that arena's lobby
         */
        bw.then(class_2170.method_9247("lobby").executes(ctx -> {
            class_3222 player = ctx.getSource().method_9207();
            MinecraftServer server = ctx.getSource().method_9211();
            ArenaStorage storage = ArenaStorage.get(server);
            Game game = GameManager.of(player);

            if (game != null) {
                GamePlayer gp = game.player(player);
                // Only an alive player in a running game is refused; a dead player or one without
                // a GamePlayer entry falls through and is removed from the game below.
                if (game.running() && gp != null && gp.alive()) {
                    return fail(ctx, "You can't go to the lobby in the middle of a round. Use /bw leave to quit the game.");
                }
                // A waiting player stays in their game and is only moved to its lobby; if the
                // arena's world is not loaded nothing happens, yet the command still returns 1.
                if (game.state() == Game.State.WAITING && game.arena.lobby != null) {
                    class_3218 arenaWorld = server.method_3847(game.arena.dimension);
                    if (arenaWorld != null) game.arena.lobby.teleport(player, arenaWorld);
                    return 1;
                }
                // Other states: drop the round, then fall through to the
                // normal lobby teleport below.
                game.leave(player, false);
            }

            // Pick an arena lobby in the player's dimension, preferring an
            // enabled arena. If it is auto-waiting, queue the player into it;
            // otherwise teleport to its lobby. Fall back to the setlobby point.
            Arena arenaLobby = null;
            // Keeps the first arena with a lobby in the player's current dimension and replaces it
            // only when the kept one is disabled and a later one is enabled; for A (disabled), B
            // (enabled), C (enabled) in storage order, B is chosen.
            for (Arena a : storage.all()) {
                if (a.lobby == null || a.dimension != player.method_37908().method_27983()) continue;
                if (arenaLobby == null || (a.enabled && !arenaLobby.enabled)) arenaLobby = a;
            }
            if (arenaLobby != null) {
                // For an enabled auto-waiting arena the player is queued instead of teleported; if
                // the join leaves them outside every game, the code falls through to a plain lobby
                // teleport.
                if (arenaLobby.enabled && Settings.autoWaiting(arenaLobby)) {
                    GameManager.getOrCreate(server, arenaLobby).join(player);
                    if (GameManager.of(player) != null) return 1; // queued in
                }
                // As above, a world that isn't loaded makes the teleport silently do nothing while
                // still returning 1.
                class_3218 arenaWorld = server.method_3847(arenaLobby.dimension);
                if (arenaWorld != null) arenaLobby.lobby.teleport(player, arenaWorld);
                return 1;
            }
            // The global lobby counts only when both the position and its dimension are stored;
            // setlobby always writes the two together.
            if (storage.lobby != null && storage.lobbyDimension != null) {
                class_3218 world = server.method_3847(storage.lobbyDimension);
                if (world == null) return fail(ctx, "The lobby's world isn't loaded.");
                storage.lobby.teleport(player, world);
                return 1;
            }
            // Reached only when no arena in this dimension has a lobby and no global lobby is set.
            return fail(ctx, "There's no lobby in this world yet. Set one with /bw admin <arena> lobby (or /bw setlobby).");
        }));

        // Sets the fallback lobby that /bw lobby takes players to.
        bw.then(op("setlobby").executes(ctx -> {
            // Takes both the position and the dimension from the calling player, so running this
            // from the console fails at method_9207 before anything changes.
            class_3222 player = ctx.getSource().method_9207();
            ArenaStorage storage = ArenaStorage.get(ctx.getSource().method_9211());
            storage.lobby = Loc.of(player);
            storage.lobbyDimension = player.method_37908().method_27983();
            // Called only after both fields are assigned, so lobby and lobbyDimension never
            // disagree here.
            storage.method_80();
            ok(ctx, "Lobby set here. Players can use /bw lobby to come here when they're not in a round.");
            return 1;
        }));

        // Lists each stored arena with its state and player count; an arena that has no Game
        // object yet shows as waiting with 0 players.
        bw.then(class_2170.method_9247("list").executes(ctx -> {
            var arenas = ArenaStorage.get(ctx.getSource().method_9211()).all();
            if (arenas.isEmpty()) {
                return fail(ctx, "There are no arenas yet. Make one with /bw admin <name> add");
            }
            ctx.getSource().method_9226(() -> Msg.c("&7Available arenas:"), false);
            for (var a : arenas) {
                Game game = GameManager.existing(a.name);
                // A disabled arena shows as disabled whatever its game state; the switch
                // expression over Game.State has no default, so adding a state constant breaks
                // compilation until a label is added here.
                String state = !a.enabled ? "&cdisabled"
                        : game == null ? "&awaiting"
                        : switch (game.state()) {
                            case WAITING -> "&awaiting";
                            case RUNNING -> "&erunning";
                            case ENDING -> "&6rebuilding";
                        };
                // Example line for an enabled arena whose game is waiting with 3 of 8 players:
                // "name - waiting [3/8]".
                int players = game == null ? 0 : game.playerCount();
                ctx.getSource().method_9226(() -> Msg.c(
                        "&f" + a.name + " &7- " + state + " &7[&a" + players + "&7/&a" + a.maxPlayers() + "&7]"), false);
            }
            return 1;
        }));

        // ---- admin ----
        bw.then(AdminCommand.build());

        // With no key, prints every Setting with its current global value and description.
        bw.then(op("config")
                .executes(ctx -> {
                    ctx.getSource().method_9226(() -> Msg.c(
                            "&7Global settings (per arena: /bw admin <arena> config <key> <value|inherit>):"), false);
                    for (var s : Setting.values()) {
                        ctx.getSource().method_9226(() -> Msg.c(
                                "&f" + s.key + "&7 = &e" + Settings.global(s) + " &8- " + s.description), false);
                    }
                    return 1;
                })
                .then(class_2170.method_9244("key", StringArgumentType.word())
                        .suggests((ctx, b) -> class_2172.method_9264(
                                Arrays.stream(Setting.values()).map(s -> s.key), b))
                        .executes(ctx -> {
                            // Keys are resolved with Setting.byKey; an unknown key gets the same
                            // error in the read and write branches.
                            Setting s = Setting.byKey(StringArgumentType.getString(ctx, "key"));
                            if (s == null) return fail(ctx, "Unknown setting. Use /bw config to list them.");
                            ctx.getSource().method_9226(() -> Msg.c(
                                    "&f" + s.key + "&7 = &e" + Settings.global(s) + " &8- " + s.description), false);
                            return 1;
                        })
                        .then(class_2170.method_9244("value", StringArgumentType.word())
                                .suggests((ctx, b) -> {
                                    // Value suggestions depend on the key already typed: the
                                    // setting's own suggestions(), or true/false while the key is
                                    // unknown.
                                    Setting s = Setting.byKey(StringArgumentType.getString(ctx, "key"));
                                    return class_2172.method_9265(
                                            s == null ? List.of("true", "false") : s.suggestions(), b);
                                })
                                .executes(ctx -> {
                                    Setting s = Setting.byKey(StringArgumentType.getString(ctx, "key"));
                                    if (s == null) return fail(ctx, "Unknown setting. Use /bw config to list them.");
                                    // parse returns null for text the setting rejects; the message
                                    // then shows s.hint() so the admin sees the expected form.
                                    var value = s.parse(StringArgumentType.getString(ctx, "value"));
                                    if (value == null) return fail(ctx, "Invalid value for " + s.key + " (" + s.hint() + ")");
                                    Settings.setGlobal(s, value);
                                    // Changing DISABLE_ADVANCEMENTS reapplies the advancement rule
                                    // at once with true; /bw reload calls the same method with
                                    // false.
                                    if (s == Setting.DISABLE_ADVANCEMENTS) {
                                        GameEvents.applyAdvancementRule(ctx.getSource().method_9211(), true);
                                    }
                                    ok(ctx, "Constant " + s.key + " was successfully set to " + value + "!");
                                    return 1;
                                }))));

        // ---- resources ----
        LiteralArgumentBuilder<class_2168> resource = op("resource");
        // Running /bw resource alone is the same as /bw resource list.
        resource.executes(BedWarsCommand::listResources);
        resource.then(class_2170.method_9247("list").executes(BedWarsCommand::listResources));
        resource.then(class_2170.method_9247("add")
                .then(class_2170.method_9244("name", StringArgumentType.word())
                .then(class_2170.method_9244("item", class_2232.method_9441())
                .suggests((ctx, b) -> class_2172.method_9270(
                        class_7923.field_41178.method_10235(), b))
                .then(class_2170.method_9244("interval", DoubleArgumentType.doubleArg(0.05, 86400))
                .then(class_2170.method_9244("color", StringArgumentType.word())
                .suggests((ctx, b) -> class_2172.method_9264(
                        Arrays.stream(class_124.values())
                        .filter(class_124::method_543)
                        .map(class_124::method_537), b))
                .executes(ctx -> {
                    // The name is lowercased with Locale.ROOT, so the stored key does not change
                    // with the server's default locale.
                    String name = StringArgumentType.getString(ctx, "name").toLowerCase(Locale.ROOT);
                    class_2960 item = class_2232.method_9443(ctx, "item");
                    // The parsed id is checked against the item registry, because the argument
                    // type accepts any well-formed id; an unknown item is rejected before anything
                    // is stored.
                    if (!class_7923.field_41178.method_10250(item)) {
                        return fail(ctx, "Unknown item " + item);
                    }
                    // A colour must parse and pass method_543, the same filter used for the colour
                    // suggestions; a name that fails either check stops the command before
                    // Resources.add.
                    class_124 color = class_124.method_533(StringArgumentType.getString(ctx, "color"));
                    if (color == null || !color.method_543()) return fail(ctx, "Unknown colour.");
                    // The interval is already within 0.05 to 86400 seconds because doubleArg
                    // enforces those bounds while parsing.
                    Resources.add(new ResourceType(name, item.toString(),
                            DoubleArgumentType.getDouble(ctx, "interval"), color, 1.0));
                    // Saved right after adding, so the new type is written to disk in the same
                    // command.
                    Resources.save();
                    ok(ctx, "Resource " + name + " saved: " + item + " every "
                            + DoubleArgumentType.getDouble(ctx, "interval") + "s. Use it with /bw admin <arena> spawner add " + name);
                    return 1;
                }))))));
        resource.then(class_2170.method_9247("remove")
                .then(class_2170.method_9244("name", StringArgumentType.word())
                .suggests((ctx, b) -> class_2172.method_9265(Resources.names(), b))
                .executes(ctx -> {
                    // remove reports whether a resource was found; the file is saved only when one
                    // was actually removed.
                    if (!Resources.remove(StringArgumentType.getString(ctx, "name"))) {
                        return fail(ctx, "No resource with that name.");
                    }
                    Resources.save();
                    ok(ctx, "Resource removed. Spawners and shop prices using it will stop working.");
                    return 1;
                })));
        resource.then(class_2170.method_9247("interval")
                .then(class_2170.method_9244("name", StringArgumentType.word())
                .suggests((ctx, b) -> class_2172.method_9265(Resources.names(), b))
                .then(class_2170.method_9244("seconds", DoubleArgumentType.doubleArg(0.05, 86400))
                .executes(ctx -> {
                    // The ResourceType is changed in place and then saved, so anything already
                    // holding this object sees the new interval.
                    ResourceType type = Resources.get(StringArgumentType.getString(ctx, "name"));
                    if (type == null) return fail(ctx, "No resource with that name.");
                    type.interval = DoubleArgumentType.getDouble(ctx, "seconds");
                    Resources.save();
                    ok(ctx, type.name + " now spawns every " + type.interval + " seconds.");
                    return 1;
                }))));
        bw.then(resource);

        // ---- shops ----
        LiteralArgumentBuilder<class_2168> shop = op("shop");
        // /bw shop edit with no id opens the Shops.DEFAULT shop.
        shop.then(class_2170.method_9247("edit")
                .executes(ctx -> editShop(ctx, Shops.DEFAULT))
                .then(class_2170.method_9244("shop", StringArgumentType.word())
                .suggests((ctx, b) -> class_2172.method_9265(Shops.ids(), b))
                .executes(ctx -> editShop(ctx, StringArgumentType.getString(ctx, "shop")))));
        // Prints every shop id joined by commas.
        shop.then(class_2170.method_9247("list").executes(ctx -> {
            ok(ctx, "Shops: " + String.join(", ", Shops.ids()));
            return 1;
        }));
        // Without the optional boolean, a new shop is created with copyDefault false.
        shop.then(class_2170.method_9247("create")
                .then(class_2170.method_9244("shop", StringArgumentType.word())
                .executes(ctx -> createShop(ctx, false))
                        .then(class_2170.method_9244("copyDefault", BoolArgumentType.bool())
                        .executes(ctx -> createShop(ctx, BoolArgumentType.getBool(ctx, "copyDefault"))))));
        // Resets the named shop through Shops.reset and then confirms.
        shop.then(class_2170.method_9247("reset")
                .then(class_2170.method_9244("shop", StringArgumentType.word())
                .suggests((ctx, b) -> class_2172.method_9265(Shops.ids(), b))
                .executes(ctx -> {
                    Shops.reset(StringArgumentType.getString(ctx, "shop"));
                    ok(ctx, "Shop reset to the default shop.");
                    return 1;
                })));
        bw.then(shop);

        // Reloads settings first, then resources, then shops, and finally reapplies the
        // advancement rule from the reloaded settings.
        bw.then(op("reload").executes(ctx -> {
            Settings.load();
            Resources.load();
            Shops.load();
            GameEvents.applyAdvancementRule(ctx.getSource().method_9211(), false);
            ok(ctx, "Reloaded config, resources and shops from config/bedwars/.");
            return 1;
        }));

        // register returns the built root node; /bedwars redirects to it, so /bedwars join works
        // like /bw join, and a bare /bedwars runs help on its own.
        LiteralCommandNode<class_2168> root = dispatcher.register(bw);
        dispatcher.register(class_2170.method_9247("bedwars")
                .redirect(root).executes(ctx -> help(ctx.getSource())));
    }

    // ---- /bw join ----

    private static int join(CommandContext<class_2168> ctx, String arenaName) throws CommandSyntaxException {
        // Checks that the arena exists before checking whether the player is already in a game,
        // and only then creates or reuses the arena's game; join's boolean becomes 1 or 0.
        class_3222 player = ctx.getSource().method_9207();
        Arena arena = ArenaStorage.get(ctx.getSource().method_9211()).get(arenaName);
        if (arena == null) return fail(ctx, "No arena with that name. Try /bw list");
        if (GameManager.of(player) != null) return fail(ctx, "You are already in some game.");
        return GameManager.getOrCreate(ctx.getSource().method_9211(), arena).join(player) ? 1 : 0;
    }

    // ---- /bw autojoin ----

    /** Joins the fullest enabled waiting arena that still has room. */
    private static int autojoin(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        // bestFill starts at -1 so that an empty arena (fill 0) can still be picked.
        Arena best = null;
        int bestFill = -1;
        for (var arena : ArenaStorage.get(ctx.getSource().method_9211()).all()) {
            if (!arena.enabled) continue;
            // An arena with no Game object yet counts as waiting with 0 players.
            Game game = GameManager.existing(arena.name);
            // Running or ending games are skipped.
            if (game != null && game.state() != Game.State.WAITING) continue;
            int fill = game == null ? 0 : game.playerCount();
            // Full arenas are skipped, and the strict comparison keeps the earliest arena on a
            // tie; with A at 2/8, B at 5/8 and C at 8/8, C is full and B wins with 5.
            if (fill >= arena.maxPlayers() || fill <= bestFill) continue;
            bestFill = fill;
            best = arena;
        }
        // Fails when every enabled arena is full, busy, or when there are no enabled arenas;
        // otherwise join() runs its usual checks on the chosen arena.
        if (best == null) return fail(ctx, "There is no free game right now.");
        return join(ctx, best.name);
    }

    // ---- /bw resource list ----

    private static int listResources(CommandContext<class_2168> ctx) {
        // Each line joins "- ", the resource's coloredName() and its item id and interval, using
        // method_10852.
        ctx.getSource().method_9226(() -> Msg.c("&7Resources (spawner types & shop currencies):"), false);
        for (var type : Resources.all()) {
            ctx.getSource().method_9226(() -> Msg.c("- ").method_10852(type.coloredName())
                    .method_10852(Msg.c(" &7" + type.itemId + ", every " + type.interval + "s")), false);
        }
        return 1;
    }

    // ---- /bw shop ----

    private static int editShop(CommandContext<class_2168> ctx, String id) throws CommandSyntaxException {
        // The invoking player is resolved before the existence check; ShopEditorMenu opens only
        // for an id that Shops.exists accepts.
        class_3222 admin = ctx.getSource().method_9207();
        if (!Shops.exists(id)) {
            return fail(ctx, "No shop called " + id + ". Create it with /bw shop create " + id);
        }
        ShopEditorMenu.open(admin, Shops.get(id));
        return 1;
    }

    /**
     * Reads the "shop" argument here so that both create branches, with and without copyDefault,
     * share one handler.
     */
    private static int createShop(CommandContext<class_2168> ctx, boolean copyDefault) {
        String id = StringArgumentType.getString(ctx, "shop");
        // An existing id is refused so that create never overwrites a shop.
        if (Shops.exists(id)) return fail(ctx, "That shop already exists.");
        Shops.create(id, copyDefault);
        ok(ctx, "Shop " + id + " created. Edit it with /bw shop edit " + id
                + " and use it with /bw admin <arena> store add \"<name>\" " + id);
        return 1;
    }

    // ---- /bw help ----

    private static int help(class_2168 src) {
        // Player commands are always shown; the admin list below is shown only to sources that
        // pass the same method_9259(2) check used by op().
        String[] player = {
                "/bw join [arena] - &aJoin to the game",
                "/bw leave - &aLeave the game (auto waiting phase: back to the waiting lobby; ops: /bw leave force)",
                "/bw rejoin - &aRejoin the last game",
                "/bw autojoin - &aJoin the fullest waiting game",
                "/bw list - &aList all arenas",
                "/bw lobby - &aGo to the lobby (when you're not in a round)",
                "Join sign: &a[bedwars] on line 1, arena name on line 2 (ops)",
        };
        String[] admin = {
                "/bw admin <arena> add|remove|edit|save [force]|info - &eCreate, delete, edit and enable arenas",
                "/bw admin <arena> pos1|pos2|lobby|spec - &eSet arena area, lobby and spectator spawn",
                "/bw admin <arena> team add <team> <color> <max players> - &eAdd a team",
                "/bw admin <arena> team spawn|bed|color|maxplayers|remove <team> - &eSet up a team",
                "/bw admin <arena> team rename <team> <new name> - &eRename a team",
                "/bw setlobby - &eSet the lobby /bw lobby takes players to",
                "/bw admin <arena> spawner add <resource> [hologram] [level] [name] [team] [max] - &eAdd a spawner",
                "/bw admin <arena> spawner remove|reset - &eRemove spawners",
                "/bw admin <arena> store add [name] [shop] [team|-] [mob] | store mob <mob> | store remove - &eShops",
                "/bw admin <arena> jointeam <team> - &eRight-click an entity to make it join a team",
                "/bw admin <arena> joinsign [x y z] - &eMake a sign (nearest, or at x y z) a join sign",
                "/bw admin <arena> pausecountdown|time|postgamewaiting|minplayers <n> - &eTimers",
                 "/bw admin <arena> arenatime|arenaweather <value> - &eArena time / weather",
                "/bw admin <arena> config <key> <value|inherit> - &ePer-arena settings",
                "/bw admin <arena> start|stop - &eForce start / stop",
                "/bw config [key] [value] - &eGlobal settings",
                "/bw resource add|remove|interval|list - &eSpawner resources",
                "/bw shop edit [shop] | create <shop> | reset <shop> | list - &eShop editor",
                "/bw reload - &eReload config/bedwars/",
        };
        src.method_9226(() -> Msg.c("&f[&cBed&fWars] &7Commands:"), false);
        for (String s : player) src.method_9226(() -> Msg.c("&f" + s), false);
        // The same level-2 check that guards the op-only branches decides whether the admin lines
        // are sent.
        if (src.method_9259(2)) {
            for (String s : admin) src.method_9226(() -> Msg.c("&f" + s), false);
        }
        return 1;
    }
}
