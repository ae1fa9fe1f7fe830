/*
 * Connects server lifecycle, tick, connection, damage, death, block, item, entity and chat events
 * to the BedWars game logic, and offers static hooks (placement, explosion filters, knockback,
 * targeting, bed use, item toss, tool and trample checks) to callers outside Fabric's events. Most
 * handlers find the player's game with GameManager.of and hand off to Game, Specials or JoinSigns;
 * outside a game, the enabled arena regions decide whether a position is protected. Static state
 * is shared between calls: DISCARD_LATER is filled on entity load and emptied on the next tick,
 * PLACING_POS and PLACING_OLD are filled by beforePlace and used by afterPlace for the same
 * placement, and the last-click fields remove duplicate entity clicks. Every call to register adds
 * another full set of listeners.
 */
package com.zenviza.bedwars;

import com.zenviza.bedwars.arena.Arena;
import com.zenviza.bedwars.arena.ArenaStorage;
import com.zenviza.bedwars.command.AdminCommand;
import com.zenviza.bedwars.command.BedWarsCommand;
import com.zenviza.bedwars.config.Resources;
import com.zenviza.bedwars.config.Setting;
import com.zenviza.bedwars.config.Settings;
import com.zenviza.bedwars.game.EditPreview;
import com.zenviza.bedwars.game.Game;
import com.zenviza.bedwars.game.GameManager;
import com.zenviza.bedwars.game.GamePlayer;
import com.zenviza.bedwars.game.GameTeam;
import com.zenviza.bedwars.game.JoinSigns;
import com.zenviza.bedwars.game.PlayerStateStore;
import com.zenviza.bedwars.game.Specials;
import com.zenviza.bedwars.game.TeamSelectMenu;
import com.zenviza.bedwars.shop.ShopEditorMenu;
import com.zenviza.bedwars.shop.ShopMenu;
import com.zenviza.bedwars.shop.Shops;
import com.zenviza.bedwars.shop.Special;
import com.zenviza.bedwars.util.Msg;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalBlockTags;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_1530;
import net.minecraft.class_1531;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1707;
import net.minecraft.class_1750;
import net.minecraft.class_1755;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1927;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2478;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4770;
import net.minecraft.class_747;
import net.minecraft.class_8103;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

/** Wires all Fabric API events into the game logic. */
public final class GameEvents {

    /**
     * Holds only static members and is never instantiated.
     */
    private GameEvents() {
    }

    /** Stale edit-preview labels found while loading; discarded on the next server tick. */
    private static final List<class_1297> DISCARD_LATER = new ArrayList<>();

    /**
     * PlayerStateStore is initialised at registration time, before any server lifecycle event
     * fires.
     */
    public static void register() {
        PlayerStateStore.init();

        // The server reference is stored before the three loaders run, and Settings are loaded
        // here so SERVER_STARTED can read them when it applies the advancement rule.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            BedWarsMod.setServer(server);
            Settings.load();
            Resources.load();
            Shops.load();
        });
        // At startup justChanged is false, so the rule can only be switched off here and is never
        // forced back on.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> applyAdvancementRule(server, false));
        // All games are stopped while the server is still running, before SERVER_STOPPED clears
        // the stored reference.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> GameManager.stopAll());
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> BedWarsMod.setServer(null));

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                BedWarsCommand.register(dispatcher));

        ServerTickEvents.END_SERVER_TICK.register(GameEvents::onServerTick);

        // Both connection events pass the handler's player field, which is the player that joined
        // or left.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> onLogin(handler.field_14140));
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> onLogout(handler.field_14140));
        // Only a respawn with alive false is handled; a player copied while still alive gets no
        // spawn or arena handling.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            if (!alive) onRespawn(newPlayer);
        });

        // A false result from allowDamage cancels the damage; allowDeath works the same way for
        // deaths.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(GameEvents::allowDamage);
        ServerLivingEntityEvents.ALLOW_DEATH.register(GameEvents::allowDeath);

        // Breaks by non-server players or in non-server levels are always allowed; only the
        // server-side case reaches allowBreak.
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) ->
                !(player instanceof class_3222 serverPlayer)
                        || !(level instanceof class_3218 serverLevel)
                        || allowBreak(serverPlayer, serverLevel, pos));

        UseBlockCallback.EVENT.register(GameEvents::onUseBlock);
        UseItemCallback.EVENT.register(GameEvents::onUseItem);
        UseEntityCallback.EVENT.register(GameEvents::onUseEntity);

        // A server-side player attacking a protected decoration gets class_1269.field_5814; every
        // other attack gets class_1269.field_5811.
        AttackEntityCallback.EVENT.register((player, level, hand, entity, hit) ->
                player instanceof class_3222
                        && protectedDecoration(entity) ? class_1269.field_5814 : class_1269.field_5811);

        // Labels are only queued here; onServerTick discards them after all games and previews
        // have ticked, so loading itself never removes an entity.
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (EditPreview.isLabel(entity) && !EditPreview.isLive(entity.method_5667())) {
                DISCARD_LATER.add(entity);
            }
        });

        // The returned boolean decides whether the normal chat message is sent; onChat returns
        // false when it has broadcast the text itself.
        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register((message, sender, params) ->
                onChat(sender, message.method_44862()));
    }

    /**
     * Switches the game rule off while advancements are disabled; switches it back on only
     * right after the setting was changed.
     */
    public static void applyAdvancementRule(MinecraftServer server, boolean justChanged) {
        // A null arena reads the global value of the setting.
        boolean off = Settings.bool(Setting.DISABLE_ADVANCEMENTS, null);
        class_1928.class_4310 rule = server.method_3767().method_20746(class_1928.field_19409);
        // With the setting on, the rule is set to false at every start; with it off and
        // justChanged false (startup), the rule is left as it is, so a value set by hand survives
        // a restart.
        if (off) {
            rule.method_20758(false, server);
        } else if (justChanged) {
            rule.method_20758(true, server);
        }
    }

    /** While advancements are disabled, the criteria of an earned advancement are revoked again. */
    public static void onAdvancementEarned(class_3222 player, class_8779 adv) {
        // Nothing is revoked while advancements are allowed.
        if (!Settings.bool(Setting.DISABLE_ADVANCEMENTS, null)) return;
        // Advancements whose comp_1920().comp_1913() is empty are left alone.
        if (adv.comp_1920().comp_1913().isEmpty()) return;
        // The criteria names are copied into a list first, so the revoke loop does not iterate
        // over the progress it is changing.
        List<String> done = new ArrayList<>();
        player.method_14236().method_12882(adv).method_734().forEach(done::add);
        for (String criterion : done) {
            player.method_14236().method_12883(adv, criterion);
        }
    }

    /**
     * Order per tick: games, join signs and edit previews run first, and queued labels are
     * discarded last.
     */
    private static void onServerTick(MinecraftServer server) {
        GameManager.tick();
        JoinSigns.tick(server);
        EditPreview.tick(server);
        if (!DISCARD_LATER.isEmpty()) {
            for (class_1297 ent : DISCARD_LATER) {
                // An entity already removed by other means is skipped rather than discarded twice.
                if (!ent.method_31481()) ent.method_31472();
            }
            // Clearing after the loop means each queued entity is handled on exactly one tick.
            DISCARD_LATER.clear();
        }
    }

    /** Disconnecting leaves the current game. */
    private static void onLogout(class_3222 player) {
        Game g = GameManager.of(player);
        if (g != null) g.leave(player, false);
    }

    /** Restores a saved inventory, then sends the player to an auto-waiting arena or the world spawn. */
    private static void onLogin(class_3222 player) {
        // A saved inventory is only restored for players not already placed in a game.
        if (GameManager.of(player) == null && PlayerStateStore.hasSaved(player)) {
            PlayerStateStore.restore(player);
            player.method_43496(Msg.p("&aYour inventory from before your last BedWars game was restored."));
        }
        // players outside a game join an enabled auto-waiting arena
        if (GameManager.of(player) == null) {
            Arena pick = null;
            // Each enabled auto-waiting arena is a candidate; the first one found wins unless a
            // later one is in the player's dimension and the current pick is not. Example: A
            // (other dimension), B (own dimension), C (own dimension) gives B.
            for (Arena a : ArenaStorage.get(player.field_13995).all()) {
                if (a.enabled && Settings.autoWaiting(a)) {
                    // prefer the arena in the player's own dimension
                    if (pick == null || (a.dimension == player.method_37908().method_27983()
                            && pick.dimension != player.method_37908().method_27983())) pick = a;
                }
            }
            if (pick != null) {
                // Joining an arena returns at once, so the world-spawn teleport below never runs
                // for that player.
                GameManager.getOrCreate(player.field_13995, pick).join(player);
                return;
            }
        }
        // The teleport only happens when EXACT_WORLD_SPAWN is on, the statistic read from
        // class_3468.field_15419 for class_3468.field_15389 is zero, no respawn position is set,
        // and the player is still outside any game.
        if (Settings.bool(Setting.EXACT_WORLD_SPAWN, null)
                && player.method_14248().method_15025(class_3468.field_15419.method_14956(class_3468.field_15389)) == 0
                && player.method_26280() == null
                && GameManager.of(player) == null) {
            toExactWorldSpawn(player);
        }
    }

    /**
     * Respawns outside games: a respawn point inside an arena is cleared and the player is
     * sent to the exact world spawn.
     */
    private static void onRespawn(class_3222 player) {
        // Respawns inside a game are left to the game.
        if (GameManager.of(player) != null) return;
        class_2338 respawnPos = player.method_26280();
        boolean clearedArenaSpawn = false;
        if (respawnPos != null) {
            class_3218 respawnLevel = player.field_13995.method_3847(player.method_26281());
            // A respawn point outside every enabled arena (or in an unknown level) returns here,
            // so EXACT_WORLD_SPAWN is then not applied either.
            if (respawnLevel == null || arenaAt(respawnLevel, respawnPos) == null) return; // respawn point outside any arena
            // The respawn point inside the arena is replaced by an unset point in
            // class_1937.field_25179, so later respawns no longer land in the arena.
            player.method_26284(class_1937.field_25179, null, 0.0F, false, false);
            clearedArenaSpawn = true;
        }
        // Example: a respawn point inside an arena always teleports; no respawn point teleports
        // only when EXACT_WORLD_SPAWN is on.
        if (clearedArenaSpawn || Settings.bool(Setting.EXACT_WORLD_SPAWN, null)) {
            toExactWorldSpawn(player);
        }
    }

    private static void toExactWorldSpawn(class_3222 player) {
        class_3218 overworld = player.field_13995.method_30002();
        class_2338 spawn = overworld.method_43126();
        // Adding 0.5 to x and z puts the player on the centre of the spawn block; the yaw comes
        // from method_43127 and the pitch is 0.
        player.method_14251(overworld, spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5,
                overworld.method_43127(), 0.0F);
        // Motion is set to zero and field_6017 to 0 so movement from before the teleport is not
        // carried over.
        player.method_18799(class_243.field_1353);
        player.field_6017 = 0.0F;
    }

    private static boolean allowDamage(class_1309 entity, class_1282 source, float amount) {
        // src is the source's method_5529 entity; it is tested below as golem, attacking player
        // and TNT placer.
        class_1297 src = source.method_5529();
        // store NPCs of a game that prevents killing villagers cannot be hurt
        if (entity.method_5752().contains(Game.STORE_TAG) && !source.method_48789(class_8103.field_42242)) {
            for (Game g : GameManager.all()) {
                if (entity.method_5752().contains(g.entityTag())
                        && g.bool(Setting.PREVENT_KILLING_VILLAGERS)) {
                    return false;
                }
            }
        }
        // a team's golems never damage that team's players
        if (src instanceof class_1439 golem && entity instanceof class_3222 victim) {
            Game g = GameManager.of(victim);
            GamePlayer gp = g == null ? null : g.player(victim);
            if (gp != null && gp.team != null
                    && g.golemTeam(golem.method_5667()) == gp.team) return false;
        }
        // Damage to non-player entities that reaches here is not changed, and players outside
        // games are damaged normally.
        if (!(entity instanceof class_3222 victim)) return true;
        Game g = GameManager.of(victim);
        if (g == null) return true;
        GamePlayer gp = g.player(victim);
        // Players in a game with no GamePlayer entry, in a game that is not running, not alive, or
        // with protection ticks left take no damage; for example, every player waiting in a lobby
        // is invulnerable.
        if (gp == null || !g.running() || !gp.alive() || gp.protectionTicks > 0) return false;

        if (src instanceof class_3222 attacker) {
            // Self-inflicted hits pass this check; team-mates only hurt each other when
            // FRIENDLY_FIRE is on.
            if (attacker != victim && g.sameTeam(victim, attacker) && !g.bool(Setting.FRIENDLY_FIRE)) return false;
        }
        if (source.method_5526() instanceof class_1665 && Specials.arrowBlocked(g, victim)) return false;
        // The victim's own TNT is ignored only when its source has the class_8103.field_42249 tag
        // and TNT_DONT_DAMAGE_PLACER is on.
        if (src == victim && source.method_5526() instanceof class_1541 && source.method_48789(class_8103.field_42249)
                && g.bool(Setting.TNT_DONT_DAMAGE_PLACER)) return false;
        // Damage is only recorded after every cancel check has passed, so blocked hits never
        // credit an attacker.
        if (src instanceof class_3222 attacker) g.recordDamage(victim, attacker);
        return true;
    }

    private static boolean allowDeath(class_1309 entity, class_1282 source, float amount) {
        if (!(entity instanceof class_3222 player)) return true;
        Game g = GameManager.of(player);
        if (g == null) return true;
        GamePlayer gp = g.player(player);
        // The game handles the death only for living players of a running game; all other deaths
        // in a game are cancelled without game handling.
        if (gp != null && gp.alive() && g.running()) {
            g.handleDeath(player, source);
        }
        // the death is always cancelled; a player at zero health is healed
        if (player.method_6032() <= 0.0F) player.method_6033(player.method_6063());
        return false;
    }

    /** Returning true cancels the knockback (magnet shoes during a running game). */
    public static boolean cancelKnockback(class_1309 entity) {
        if (entity instanceof class_3222 player) {
            Game g = GameManager.of(player);
            // Only a player in a running game can have knockback cancelled, and
            // Specials.magnetShoesBlock makes the final decision.
            return g != null && g.running() && Specials.magnetShoesBlock(g, player);
        }
        return false;
    }

    /**
     * A team's iron golems never target that team's players. Returning true cancels the
     * new target.
     */
    public static boolean cancelTarget(class_1308 mob, class_1309 newTarget) {
        if (mob instanceof class_1439 golem && newTarget instanceof class_3222 target) {
            Game g = GameManager.of(target);
            if (g == null) return false;
            GameTeam team = g.golemTeam(golem.method_5667());
            GamePlayer gp = g.player(target);
            // A golem with no team, or a player with no team, never matches, so such targets are
            // allowed.
            return team != null && gp != null && gp.team == team;
        }
        return false;
    }

    /** @return true if the break may happen */
    private static boolean allowBreak(class_3222 player, class_3218 level, class_2338 pos) {
        // A join sign's break is decided entirely by JoinSigns.onBreak; no arena or game rule is
        // applied to it.
        if (JoinSigns.isJoinSign(level, pos)) return JoinSigns.onBreak(player, level, pos);
        // Blocks that hold up a join sign are checked next and stop the break when refused.
        if (!JoinSigns.onBreakSupport(player, level, pos)) return false;
        Game g = GameManager.of(player);
        // Outside a game, breaks are refused inside any enabled arena; inside a game the game
        // itself decides.
        if (g == null) return !lockedOut(player, level, pos);
        return g.onBlockBreak(player, pos);
    }

    /** The enabled arena covering {@code pos}, ignoring game state. */
    private static Arena lockedArenaAt(class_3218 level, class_2338 pos) {
        for (Arena a : ArenaStorage.get(level.method_8503()).all()) {
            // Arenas missing either corner have no region and can never cover a position.
            if (!a.enabled || a.pos1 == null || a.pos2 == null) continue;
            if (a.dimension == level.method_27983() && a.contains(pos)) return a;
        }
        return null;
    }

    /**
     * Returns true to refuse the action and, in that case, sends the locked-arena notice to the
     * player's action bar.
     */
    private static boolean lockedOut(class_3222 player, class_3218 level, class_2338 pos) {
        Arena a = lockedArenaAt(level, pos);
        if (a == null) return false;
        Msg.actionbar(player, Msg.c("&cThis arena is locked. Use &f/bw admin " + a.name + " edit&c to change it."));
        return true;
    }

    /**
     * The other half of a bed or of a two-block-high block, which is placed along with the
     * targeted part and must be checked and recorded too.
     */
    private static List<class_2338> extraParts(class_2338 pos, class_2680 state) {
        List<class_2338> out = new ArrayList<>();
        // For a bed, the other half lies at pos offset by the state's class_2244.field_11177
        // direction; the method adds at most one extra position.
        if (state.method_26204() instanceof class_2244 && state.method_28498(class_2244.field_11177)) {
            out.add(pos.method_10093(state.method_11654(class_2244.field_11177)));
        } else if (state.method_28498(class_2741.field_12533)
                && state.method_11654(class_2741.field_12533) == class_2756.field_12607) {
            out.add(pos.method_10084());
        }
        return out;
    }

    /* ---- placed-block tracking ---- */

    // positions and replaced states of the placement in progress
    private static final List<class_2338> PLACING_POS = new ArrayList<>();
    /**
     * Parallel lists: index i in PLACING_POS and PLACING_OLD describe the same block position and
     * its state before placement.
     */
    private static final List<class_2680> PLACING_OLD = new ArrayList<>();

    /**
     * Called before a block is placed: checks every part of it and remembers the states it
     * replaces.
     *
     * @return false to cancel the placement
     */
    public static boolean beforePlace(class_1750 ctx, class_2680 state) {
        // Clearing first drops entries left by a placement that was refused or never reached the
        // game branch of afterPlace.
        PLACING_POS.clear();
        PLACING_OLD.clear();
        // Non-server placements are allowed and leave both lists empty.
        if (!(ctx.method_8036() instanceof class_3222 player) || !(ctx.method_8045() instanceof class_3218 level)) {
            return true;
        }
        class_2338 pos = ctx.method_8037();
        List<class_2338> all = new ArrayList<>();
        all.add(pos);
        all.addAll(extraParts(pos, state));
        Game g = GameManager.of(player);
        // Outside a game, one part inside a locked arena refuses the whole placement, for example
        // a bed whose foot is in the arena.
        if (g == null) {
            for (class_2338 bp : all) {
                if (lockedOut(player, level, bp)) return deny(player);
            }
        } else {
            for (class_2338 bp : all) {
                // In a game, the first refused part stops the loop, and its reason is shown on the
                // action bar.
                String denied = g.placeDenied(player, bp);
                if (denied != null) {
                    Msg.actionbar(player, Msg.c("&c" + denied));
                    return deny(player);
                }
            }
        }
        // States are read before the block is placed, so PLACING_OLD holds the blocks that the
        // placement will overwrite.
        for (class_2338 bp : all) {
            PLACING_POS.add(bp.method_10062());
            PLACING_OLD.add(level.method_8320(bp));
        }
        return true;
    }

    /** Resyncs the open container and the inventory so the client drops its predicted placement. */
    private static boolean deny(class_3222 player) {
        // Both the open container and the player's inventory are resynced before the placement is
        // refused.
        player.field_7512.method_34252();
        player.field_7498.method_34252();
        return false;
    }

    /** Called after a successful place. */
    public static void afterPlace(class_1750 ctx, class_2680 state) {
        if (!(ctx.method_8036() instanceof class_3222 player) || !(ctx.method_8045() instanceof class_3218 level)) return;
        class_2338 pos = ctx.method_8037();
        Game g = GameManager.of(player);
        if (g == null) {
            // signs placed by operators outside games may become join signs
            if (state.method_26204() instanceof class_2478 && player.method_5687(2)) {
                JoinSigns.onPlaced(player, pos);
            }
            return;
        }
        // Uses the entries beforePlace stored for this placement, so the two hooks must be called
        // in order for the same placement.
        for (int i = 0; i < PLACING_POS.size(); i++) {
            g.recordPlaced(PLACING_POS.get(i), PLACING_OLD.get(i));
        }
        PLACING_POS.clear();
        PLACING_OLD.clear();
        class_2338 below = pos.method_10074();
        // The block under the placed position is also recorded through recordOriginal with its
        // current state.
        g.recordOriginal(below, level.method_8320(below));
        // Placing class_2246.field_10375 queues it in the game together with the placing player.
        if (state.method_27852(class_2246.field_10375)) {
            g.queueTnt(pos, player);
        }
    }

    /**
     * Called when the neighbours of {@code pos} are updated: falling blocks, fire and fluids
     * are handed to the games in that level.
     */
    public static void onNeighborNotify(class_3218 level, class_2338 pos) {
        // Cheap exit: with no games at all no state is read.
        if (GameManager.all().isEmpty()) return;
        class_2680 state = level.method_8320(pos);
        // class_2346 blocks are sent to onBlockLanded in every game of the same level, and nothing
        // else is checked for them.
        if (state.method_26204() instanceof class_2346) {
            for (Game g : GameManager.all()) {
                if (g.level() == level) g.onBlockLanded(pos);
            }
            return;
        }
        boolean fire = state.method_26204() instanceof class_4770;
        // A position that is neither class_4770 nor a fluid state failing method_15769 is ignored;
        // otherwise each game in the level gets onSpreadingBlock with the fire flag.
        if (!fire && state.method_26227().method_15769()) return;
        for (Game g : GameManager.all()) {
            if (g.level() == level) g.onSpreadingBlock(level, pos, fire);
        }
    }

    /**
     * Removes protected blocks from an explosion: join-sign blocks, arenas without a running
     * game, everything outside the arena for blasts at it, and inside running games every
     * block that may not be blown up.
     */
    public static void filterExplosionBlocks(class_1937 world, class_1927 explosion, List<class_2338> blocks) {
        if (!(world instanceof class_3218 level)) return;
        // Join-sign blocks are removed first, whatever the arena or game.
        blocks.removeIf(pos -> JoinSigns.protectsBlock(level, pos));
        for (Arena a : ArenaStorage.get(level.method_8503()).all()) {
            if (!a.enabled || a.pos1 == null || a.pos2 == null || a.dimension != level.method_27983()) continue;
            Game running = GameManager.existing(a.name);
            // An enabled arena in this dimension with no game, or a WAITING game, loses every
            // block inside its region from the list.
            if (running == null || running.state() == Game.State.WAITING) {
                blocks.removeIf(a::contains);
            }
            // running games handle their explosions below
        }
        for (Game g : GameManager.all()) {
            // WAITING games are skipped here because the arena loop has already protected them
            // completely.
            if (g.state() == Game.State.WAITING || g.level() != level || g.arena.pos1 == null) continue;
            // explosions at the arena stay inside it
            if (g.arena.region().method_1014(16.0).method_1006(explosion.method_55109())) {
                blocks.removeIf(pos -> !g.arena.contains(pos));
            }
            // only blocks placed during the game may be destroyed, and only if the setting allows it
            boolean allowPlaced = g.bool(Setting.DESTROY_PLACED_BLOCKS_BY_EXPLOSION);
            // Inside the arena, a block survives unless DESTROY_PLACED_BLOCKS_BY_EXPLOSION is on,
            // it was placed in the game, it has no target at it, and it is not in the glass tag.
            blocks.removeIf(pos -> g.arena.contains(pos) && (
                    !allowPlaced
                            || !g.wasPlaced(pos)
                            || g.targetAt(pos) != null
                            || level.method_8320(pos).method_26164(ConventionalBlockTags.GLASS_BLOCKS)));
        }
    }

    /** The entities an explosion may affect, without the protected decorations inside arenas. */
    public static List<class_1297> filterExplosionEntities(List<class_1297> entities) {
        // An empty list is returned as given; otherwise a new list is built, leaving the caller's
        // list unchanged.
        if (entities.isEmpty()) return entities;
        List<class_1297> out = new ArrayList<>(entities);
        out.removeIf(GameEvents::protectedDecoration);
        return out;
    }

    /** Whether a player's fireball sets fire in the player's game; null outside games. */
    public static Boolean playerFireballFire(class_1297 owner) {
        // A null result means the player is not in a game, so the game has no rule to apply.
        if (!(owner instanceof class_3222 player)) return null;
        Game g = GameManager.of(player);
        if (g == null) return null;
        return g.bool(Setting.FIREBALL_INCENDIARY);
    }

    /** @return true to block a natural mob spawn inside an arena that prevents spawning mobs */
    public static boolean blockNaturalSpawn(class_3218 level, class_243 pos) {
        // The check uses each arena's own PREVENT_SPAWNING_MOBS value, and the first matching
        // arena blocks the spawn.
        for (Arena a : ArenaStorage.get(level.method_8503()).all()) {
            if (a.enabled && a.dimension == level.method_27983() && a.contains(pos)
                    && Settings.bool(Setting.PREVENT_SPAWNING_MOBS, a)) return true;
        }
        return false;
    }

    /** The enabled arena covering {@code pos}, or null. */
    public static Arena arenaAt(class_3218 level, class_2338 pos) {
        for (Arena a : ArenaStorage.get(level.method_8503()).all()) {
            // Arenas missing either corner are skipped, so the lookup returns the first enabled
            // arena of this dimension whose region contains pos.
            if (!a.enabled || a.pos1 == null || a.pos2 == null) continue;
            if (a.dimension == level.method_27983() && a.contains(pos)) return a;
        }
        return null;
    }

    /**
     * Whether a map block may be changed: always outside arenas, never in arenas without a
     * running game, and in running games for placed blocks or when map blocks may be broken.
     */
    public static boolean mayChangeMapBlock(class_3218 level, class_2338 pos, class_2680 state, boolean record) {
        Arena a = arenaAt(level, pos);
        if (a == null) return true;
        Game g = GameManager.existing(a.name);
        // Example: an arena with a WAITING game refuses changes; in a running game a placed block
        // may change, and a map block only when BREAK_MAP_BLOCKS is on.
        if (g == null || g.state() == Game.State.WAITING) return false;
        if (g.wasPlaced(pos)) return true;
        if (!g.bool(Setting.BREAK_MAP_BLOCKS)) return false;
        // When record is true, the map block and its neighbours are recorded just before the
        // change is allowed.
        if (record) g.recordWithNeighbours(level, pos, state);
        return true;
    }

    /**
     * Tool use on a non-server level is allowed; otherwise the targeted block goes through
     * mayChangeMapBlock with recording on.
     */
    public static boolean allowToolModify(class_1838 ctx) {
        if (!(ctx.method_8045() instanceof class_3218 level)) return true;
        class_2338 pos = ctx.method_8037();
        return mayChangeMapBlock(level, pos, level.method_8320(pos), true);
    }

    /**
     * Trampling on a non-server level is allowed; otherwise the trampled state is checked and
     * recorded through mayChangeMapBlock.
     */
    public static boolean allowTrample(class_1937 world, class_2338 pos, class_2680 state) {
        if (!(world instanceof class_3218 level)) return true;
        return mayChangeMapBlock(level, pos, state, true);
    }

    /**
     * Only class_1530 and class_1531 entities count as decorations.
     */
    private static boolean isMapDecoration(class_1297 ent) {
        // Entities tagged NPC_TAG are excluded so that clicks on them reach the NPC handling.
        return (ent instanceof class_1530 || ent instanceof class_1531) && !ent.method_5752().contains(Game.NPC_TAG);
    }

    /**
     * A decoration is protected when its block position lies in an enabled arena, whether or not a
     * game is running there.
     */
    private static boolean protectedDecoration(class_1297 ent) {
        return isMapDecoration(ent) && ent.method_37908() instanceof class_3218 level
                && arenaAt(level, ent.method_24515()) != null;
    }

    /**
     * Beds cannot be used by players in a game or inside an arena.
     * @return true to cancel the bed use
     */
    public static boolean blockBedUse(class_1657 player, class_2338 pos) {
        if (!(player instanceof class_3222 serverPlayer)) return false;
        // Client-side players are never refused; server players in a game are refused anywhere,
        // others only inside an enabled arena.
        return GameManager.of(serverPlayer) != null || arenaAt(serverPlayer.method_51469(), pos) != null;
    }

    /**
     * Players in a game may not drop lobby items; the stack is given back.
     * @return true to cancel the toss
     */
    public static boolean cancelToss(class_3222 player, class_1799 stack) {
        if (GameManager.of(player) == null) return false;
        if (stack.method_7960()) return false;
        if (Game.lobbyItemType(stack) == null) return false;
        // The stack is put back into the inventory, and the inventory is resynced so the client
        // shows the item again.
        player.method_31548().method_7394(stack.method_7972());
        player.field_7498.method_34252();
        return true;
    }

    /**
     * Clicks on join-team and shop NPCs. A repeated main-hand click on the same entity within
     * the same server tick only counts once.
     */
    private static class_1269 onUseEntity(class_1657 player, class_1937 level, class_1268 hand, class_1297 target,
            class_3966 hit) {
        if (player instanceof class_3222 serverPlayer) {
            boolean first = true;
            // The server tick counter is the time stamp for detecting a repeated click.
            int tick = serverPlayer.field_13995.method_3780();
            // Only main-hand clicks update the last-click fields; off-hand clicks never count as
            // repeats.
            if (hand == class_1268.field_5808) {
                // Example: the same player clicking the same entity id twice in tick 500 gets
                // first false on the second call.
                if (serverPlayer.method_5667().equals(lastEntityClickPlayer)
                        && lastEntityClickId == target.method_5628() && lastEntityClickTick == tick) {
                    first = false;
                }
                lastEntityClickPlayer = serverPlayer.method_5667();
                lastEntityClickId = target.method_5628();
                lastEntityClickTick = tick;
            }

            // A pending admin join-team assignment consumes the click before any tag is read.
            if (first && hand == class_1268.field_5808 && AdminCommand.consumeJoinTeamClick(serverPlayer, target)) {
                return class_1269.field_5812;
            }

            String joinTeam = null;
            String shopId = null;
            String storeTeam = null;
            // For each prefix the last matching tag wins; the prefix is cut off, leaving the
            // value.
            for (String tag : target.method_5752()) {
                if (tag.startsWith("bwjt:")) joinTeam = tag.substring("bwjt:".length());
                if (tag.startsWith("bwshop:")) shopId = tag.substring("bwshop:".length());
                if (tag.startsWith("bwteam:")) storeTeam = tag.substring("bwteam:".length());
            }
            // Entities with neither a join-team or shop tag nor NPC_TAG pass through, except
            // protected decorations, whose interaction gets class_1269.field_5812.
            if (joinTeam == null && shopId == null && !target.method_5752().contains(Game.NPC_TAG)) {
                return protectedDecoration(target) ? class_1269.field_5812 : class_1269.field_5811;
            }
            if (hand == class_1268.field_5808 && first) {
                Game g = GameManager.of(serverPlayer);
                // NPC clicks by players outside a game, or without a GamePlayer entry, still get
                // class_1269.field_5812 and do nothing.
                if (g == null) return class_1269.field_5812;
                GamePlayer gp = g.player(serverPlayer);
                if (gp == null) return class_1269.field_5812;
                if (joinTeam != null) {
                    // bwjt:<arena>:<team>
                    int i = joinTeam.indexOf(':');
                    // i > 0 requires a non-empty arena part; a tag for another arena, or a click
                    // after the game has left WAITING, does nothing.
                    if (i > 0 && joinTeam.substring(0, i).equals(g.arena.name)
                            && g.state() == Game.State.WAITING) {
                        g.selectTeam(serverPlayer, g.team(joinTeam.substring(i + 1)));
                    }
                    return class_1269.field_5812;
                }
                // only living players of a running game may shop, and only at their own team's store
                if (shopId != null && gp.alive() && g.running()) {
                    // The store team is compared without case; a player with no team passes this
                    // check.
                    if (storeTeam != null && gp.team != null
                            && !gp.team.name().equalsIgnoreCase(storeTeam)) {
                        serverPlayer.method_43496(Msg.c("&cThis store isn't for your team!"));
                        return class_1269.field_5812;
                    }
                    ShopMenu.open(serverPlayer, g, Shops.get(shopId));
                }
                return class_1269.field_5812;
            }
            // Repeated and off-hand clicks on NPCs still get class_1269.field_5812, so nothing
            // else handles them.
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    /** The last main-hand entity click, to detect a repeat within the same tick. */
    private static UUID lastEntityClickPlayer;
    private static int lastEntityClickId;
    /**
     * A start of -1 can never equal a server tick count, so the first click is never treated as a
     * repeat.
     */
    private static int lastEntityClickTick = -1;

    private static class_1271<class_1799> onUseItem(class_1657 player, class_1937 level, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (player instanceof class_3222 serverPlayer) {
            // this item type is refused during games and on locked arenas
            if (stack.method_7909() instanceof class_1755) {
                if (GameManager.of(serverPlayer) != null) {
                    return deniedItem(serverPlayer, stack);
                }
                // Outside games, the look is traced with method_5745; if it hits a block, that
                // block or its neighbour on the hit face inside a locked arena refuses the item,
                // and only the first locked position sends a notice.
                class_239 hitResult = serverPlayer.method_5745(serverPlayer.method_55754(), 1.0F, true);
                if (hitResult instanceof class_3965 hit
                        && hitResult.method_17783() == class_239.class_240.field_1332
                        && serverPlayer.method_37908() instanceof class_3218 serverLevel
                        && (lockedOut(serverPlayer, serverLevel, hit.method_17777())
                        || lockedOut(serverPlayer, serverLevel, hit.method_17777().method_10093(hit.method_17780())))) {
                    return deniedItem(serverPlayer, stack);
                }
            }
            // A consumed lobby or special item use returns method_22427; anything else returns
            // method_22430.
            if (handleItemUse(serverPlayer, stack, null)) {
                return class_1271.method_22427(stack);
            }
            return class_1271.method_22430(stack);
        }
        return class_1271.method_22430(stack);
    }

    /** Resyncs the inventory and fails the item use. */
    private static class_1271<class_1799> deniedItem(class_3222 player, class_1799 stack) {
        // The inventory is resynced before the use is failed with method_22431.
        player.field_7498.method_34252();
        return class_1271.method_22431(stack);
    }

    private static class_1269 onUseBlock(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
        if (player instanceof class_3222 serverPlayer) {
            class_2338 pos = hit.method_17777();
            // Main-hand clicks on a join sign are handled before any game check, so they also work
            // for players outside games.
            if (hand == class_1268.field_5808 && JoinSigns.onClick(serverPlayer, pos)) {
                return class_1269.field_5812;
            }
            Game g = GameManager.of(serverPlayer);
            if (g == null) return class_1269.field_5811;
            // Lobby and special items are handled before the clicked block, so they take priority
            // over chests and stations.
            if (handleItemUse(serverPlayer, serverPlayer.method_5998(hand), hit)) {
                return class_1269.field_5812;
            }
            GamePlayer gp = g.player(serverPlayer);
            class_2680 state = serverPlayer.method_37908().method_8320(pos);
            if (g.running() && gp != null && gp.alive()) {
                // team chests: an ender chest shared by the whole team
                if (state.method_27852(class_2246.field_10443) && g.bool(Setting.TEAM_CHESTS) && gp.team != null) {
                    GameTeam team = gp.team;
                    serverPlayer.method_17355(new class_747(
                            (id, inv, pl) -> class_1707.method_19245(id, inv, team.chest),
                            Msg.c("&a&lTeam chest")));
                    return class_1269.field_5812;
                }
                // Reached when team chests are off or the player has no team, so the block is
                // refused.
                if (state.method_27852(class_2246.field_10443)) {
                    Msg.actionbar(serverPlayer, Msg.c("&cEnder chests are disabled in this arena."));
                    return class_1269.field_5814;
                }
                // these stations can be switched off with the CRAFTING setting
                if ((state.method_27852(class_2246.field_9980) || state.method_27852(class_2246.field_16335)
                        || state.method_27852(class_2246.field_16329)) && !g.bool(Setting.CRAFTING)) {
                    return class_1269.field_5814;
                }
            }
            return class_1269.field_5811;
        }
        return class_1269.field_5811;
    }

    /**
     * Lobby items and special items used during a game.
     * @return true if the event was consumed
     */
    private static boolean handleItemUse(class_3222 player, class_1799 stack, class_3965 hit) {
        Game g = GameManager.of(player);
        // Empty stacks and players outside games are never handled here.
        if (g == null || stack.method_7960()) return false;
        String lobby = Game.lobbyItemType(stack);
        // Lobby items are consumed in every game state but only act while WAITING, so they do
        // nothing once the game runs.
        if (lobby != null) {
            if (g.state() == Game.State.WAITING) {
                switch (lobby) {
                    case "selector" -> TeamSelectMenu.open(player, g);
                    case "leave" -> g.leave(player, false);
                    case "start" -> {
                        // Force start needs permission level 2, and the message is only broadcast
                        // when forceStart returns true.
                        if (player.method_5687(2) && g.forceStart()) {
                            g.broadcast(Msg.p("&aThe game is starting!"));
                        }
                    }
                    default -> { }
                }
            }
            return true;
        }
        // Special items are handled by Specials.use, whose result decides whether the use is
        // consumed.
        if (Special.of(stack) != Special.NONE) {
            return Specials.use(g, player, stack, hit);
        }
        return false;
    }

    private static boolean onChat(class_3222 player, String raw) {
        // chat input for the shop editor is not sent as a message
        if (ShopEditorMenu.handleChat(player, raw)) return false;
        Game g = GameManager.of(player);
        if (g != null && g.running() && g.bool(Setting.TEAM_CHAT)) {
            GamePlayer gp = g.player(player);
            // A player with no GamePlayer entry chats normally.
            if (gp == null) return true;
            // Players with no team or in spectator state talk to the whole game with a spectator
            // prefix.
            if (gp.team == null || gp.state == GamePlayer.State.SPECTATOR) {
                g.broadcast(Msg.c("&7[SPECTATOR] ").method_10852(g.coloredName(gp))
                        .method_10852(Msg.c("&r: " + raw)));
            } else if (raw.startsWith("@a")) {
                g.broadcast(Msg.c("&6[ALL] ").method_10852(class_2561.method_43470("<").method_10852(g.coloredName(gp))
                        .method_27693("> ")).method_10852(class_2561.method_43470(raw.substring(2).trim())));
            } else {
                // Any other message goes only to the sender's own team.
                g.teamMessage(gp.team, Msg.c("&a[TEAM] ").method_10852(class_2561.method_43470("<").method_10852(g.coloredName(gp))
                        .method_27693("> ")).method_10852(class_2561.method_43470(raw)));
            }
            return false; // game chat is sent by this mod instead
        }
        return true;
    }
}
