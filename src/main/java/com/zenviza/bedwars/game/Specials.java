/*
 * Implements the active special shop items of a running bedwars game and the per-tick work they
 * leave behind. use reads the Special from the held stack, checks that the user is alive in a
 * running game and not on cooldown, then sets timers on the GamePlayer (warp, arrow blocker),
 * records positions or entities in the Game's maps (traps, special blocks, golems, TNT sheep) or
 * launches a fireball. tick later reads those same fields and maps to finish or cancel warps,
 * announce arrow blocker expiry, spring traps, remove timed blocks, retarget golems and steer
 * sheep. magnetShoesBlock and arrowBlocked only read state and change nothing.
 */
package com.zenviza.bedwars.game;

import com.zenviza.bedwars.config.Setting;
import com.zenviza.bedwars.shop.Special;
import com.zenviza.bedwars.util.Msg;

import java.util.ArrayList;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1439;
import net.minecraft.class_1472;
import net.minecraft.class_1541;
import net.minecraft.class_1674;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4208;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.class_9291;
import net.minecraft.class_9334;

/**
 * All 10 special items: warp powder, trap, tracker, rescue platform, arrow blocker,
 * protection wall, golem, TNT sheep, throwable fireball and the passive magnet shoes.
 *
 * <p>Item cooldowns are configured in whole seconds.
 */
public final class Specials {
    private Specials() {}

    /**
     * Sends the same coloured text twice: once to the action bar through Msg and once as a message
     * straight to the player.
     */
    private static void info(class_3222 p, String msg) {
        Msg.actionbar(p, Msg.c(msg));
        p.method_43496(Msg.c(msg));
    }
    /**
     * The cooldown is keyed by the stack's item, so every stack of the same special item shares
     * it.
     */
    private static boolean cd(class_3222 p, class_1799 s) {
        return p.method_7357().method_7904(s.method_7909());
    }
    /**
     * Converts whole seconds to ticks at 20 per second, so 5 becomes 100; zero or a negative value
     * sets no cooldown. The stack shrinks by one only when the checked ability flag is off.
     */
    private static void consume(class_3222 p, class_1799 s, int cooldown) {
        if (cooldown > 0) p.method_7357().method_7906(s.method_7909(), cooldown * 20);
        if (!p.method_31549().field_7477) s.method_7934(1);
    }
    /** Nearest living enemy in the same world (optionally within maxDist blocks; maxDist=0 → no limit). */
    static class_3222 nearestEnemy(Game g, class_3222 p, GameTeam team, double maxDist) {
        // Compares squared distances, so maxDist 10 gives a threshold of 100 and a candidate must
        // be strictly closer to win; with no limit, any enemy found qualifies. Dead players,
        // teammates, offline players and players in another world are skipped, and null comes back
        // if none remain.
        class_3222 best = null;
        double bestD = maxDist > 0 ? maxDist * maxDist : Double.MAX_VALUE;
        for (GamePlayer gp : g.players.values()) {
            if (!gp.alive() || gp.team == team) continue;
            class_3222 o = g.online(gp);
            if (o == null || o.method_37908() != p.method_37908()) continue;
            double d = o.method_5858(p);
            if (d < bestD) { bestD = d; best = o; }
        }
        return best;
    }

    /** Use a special item. Returns whether the use was handled. */
    public static boolean use(Game g, class_3222 p, class_1799 s, class_3965 hit) {
        Special spec = Special.of(s);
        // NONE and MAGNET_SHOES return false, so the caller handles the use as if no special were
        // involved.
        if (spec == Special.NONE || spec == Special.MAGNET_SHOES) return false; // magnet shoes work passively
        GamePlayer gp = g.player(p);
        if (gp == null || !gp.alive() || !g.running()) return true; // cancel anyway — specials only matter in a live game
        // While the item is on cooldown the use is reported as handled, with no message, so
        // nothing else reacts to it.
        if (cd(p, s)) return true;
        class_3218 w = p.method_51469();

        switch (spec) {
            case WARP_POWDER -> {
                // warpTicks of zero or more means a warp is counting down; tick sets it back to -1
                // when the warp ends or is cancelled.
                if (gp.warpTicks >= 0) { info(p, "&cAnother WarpPowder is already actived!"); return true; }
                int t = g.integer(Setting.WARP_POWDER_TIME);
                // At least one tick, so a setting of 0 still teleports on the next tick; warpStart
                // is the position tick measures movement against.
                gp.warpTicks = Math.max(1, t * 20); gp.warpStart = p.method_19538();
                // The copy is kept so tick can give the item back if the warp is cancelled.
                gp.warpRefund = s.method_46651(1); consume(p, s, 0);
                info(p, "&aWarpPowder was started! Please don't move for &7" + t + "&a seconds!");
            }
            case TRAP -> {
                // A trap needs a clicked block; it goes into the neighbouring block on the clicked
                // face.
                if (hit == null) return true;
                class_2338 b = hit.method_17777().method_10093(hit.method_17780());
                // Nothing is placed, and nothing consumed, outside the arena or where the state
                // check on the spot fails.
                if (!g.arena.contains(b) || !w.method_8320(b).method_26215()) return true;
                // The prior state is handed to recordPlaced before it is overwritten.
                g.recordPlaced(b, w.method_8320(b));
                w.method_8652(b, class_2246.field_10589.method_9564(), 3);
                // The trap position maps to the owning team, which tick uses to leave that team's
                // members untouched.
                g.traps.put(b.method_10062(), gp.team); consume(p, s, 0);
                info(p, "&aYou've built a trap! Now wait for someone to get caught in it!");
            }
            case TRACKER -> {
                class_3222 target = nearestEnemy(g, p, gp.team, 0);
                if (target == null) { info(p, "&cNo target found!"); return true; }
                // Squared distance is square-rooted and truncated to whole blocks for the message;
                // the tracker sets no cooldown and is not consumed, so it can be used again.
                int dist = (int) Math.sqrt(target.method_5858(p));
                // Point the compass at the target's position.
                s.method_57379(class_9334.field_49614, new class_9291(
                        Optional.of(class_4208.method_19443(target.method_37908().method_27983(),
                                target.method_24515())), false));
                info(p, "&f" + target.method_7334().getName() + " &ahas been found &f" + dist + " &ablocks away!");
            }
            case RESCUE_PLATFORM -> {
                if (p.method_24828()) { info(p, "&cFor using this, you need to be in the air."); return true; }
                int burn = g.integer(Setting.RESCUE_PLATFORM_BREAK_TIME);
                // removeAt is an absolute tick: at tick 1000 with a 10 second setting it is 1200.
                // A setting of 0 or less gives -1, which tick treats as permanent.
                long removeAt = burn > 0 ? g.ticks + burn * 20L : -1L;
                class_2338 c = class_2338.method_49637(p.method_23317(), p.method_23318() - 1, p.method_23321()); // block under feet
                // Team-coloured stained glass (fallback plain glass)
                class_2248 block = class_7923.field_41175.method_10223(
                        class_2960.method_60656(gp.team.def.color.dye.method_7792() + "_stained_glass"));
                // Falls back to plain glass when the colour lookup gives null or the block used
                // elsewhere in this class to clear positions.
                if (block == null || block == class_2246.field_10124) block = class_2246.field_10033;
                int made = 0;
                // A 5 by 5 square around the block under the feet minus its four corners, so 21
                // positions are tried.
                for (int dx = -2; dx <= 2; dx++)
                    for (int dz = -2; dz <= 2; dz++) {
                        if (Math.abs(dx) == 2 && Math.abs(dz) == 2) continue; // leave out the corners
                        if (g.placeSpecialBlock(w, c.method_10069(dx, 0, dz), block.method_9564(), removeAt)) made++;
                    }
                // If no block could be placed the item is kept and no cooldown starts.
                if (made == 0) return true;
                p.field_6017 = 0; p.method_18799(class_243.field_1353); p.field_6037 = true; // stop the fall
                consume(p, s, g.integer(Setting.RESCUE_PLATFORM_DELAY));
                info(p, burn > 0 ? "&aPlatform is created and will be destroyed in &f" + burn + " &aseconds."
                        : "&aUnbreakable Platform was created!");
            }
            case ARROW_BLOCKER -> {
                // Compares against the game tick counter, so a second use is refused while the
                // first is still active.
                if (gp.arrowBlockerUntil > g.ticks) { info(p, "&cArrow blocker is already activated!"); return true; }
                int sec = g.integer(Setting.ARROW_BLOCKER_TIME);
                // With a 15 second setting at tick 400 the blocker lasts until tick 700.
                gp.arrowBlockerUntil = g.ticks + sec * 20L; consume(p, s, g.integer(Setting.ARROW_BLOCKER_DELAY));
                info(p, "&aArrow blocker has been activated for " + sec + " seconds!");
            }
            case PROTECTION_WALL -> {
                class_2350 side = p.method_5735();
                class_2350 right = side.method_10170();
                int width = Math.max(1, g.integer(Setting.PROTECTION_WALL_WIDTH));
                int height = Math.max(1, g.integer(Setting.PROTECTION_WALL_HEIGHT));
                int burn = g.integer(Setting.PROTECTION_WALL_BREAK_TIME);
                long removeAt = burn > 0 ? g.ticks + burn * 20L : -1L;
                // The wall's centre sits at least one block ahead of the player in the facing
                // direction.
                class_2338 base = p.method_24515().method_10079(side, Math.max(1, g.integer(Setting.PROTECTION_WALL_DISTANCE)));
                int made = 0;
                // Offsets run from -(width/2) up to width - width/2 exclusive along the rightward
                // direction: width 5 gives -2 to 2, width 4 gives -2 to 1, so an even wall leans
                // one block to the left.
                for (int x = -(width / 2); x < width - width / 2; x++)
                    for (int y = 0; y < height; y++)
                        if (g.placeSpecialBlock(w, base.method_10079(right, x).method_10086(y), class_2246.field_10361.method_9564(), removeAt))
                            made++;
                // Only when every position was refused does the wall fail; a partial wall still
                // consumes the item.
                if (made == 0) { info(p, "&cThere is no space left for creating Protection Wall."); return true; }
                consume(p, s, g.integer(Setting.PROTECTION_WALL_DELAY));
                info(p, burn > 0 ? "&aProtection Wall is created and will be destroyed in &f" + burn + " &aseconds."
                        : "&aUnbreakable Protection Wall was created!");
            }
            case GOLEM -> {
                // Spawns in the block beside the clicked face, or at the player's own position
                // when no block was hit.
                class_243 pos = hit != null ? class_243.method_24955(hit.method_17777().method_10093(hit.method_17780())) : p.method_19538();
                class_1439 golem = class_1299.field_6147.method_5883(w);
                if (golem == null) return true;
                golem.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, p.method_36454(), 0);
                golem.method_6499(true);
                var hp = golem.method_5996(class_5134.field_23716);
                if (hp != null) hp.method_6192(Math.max(1, g.integer(Setting.GOLEM_HEALTH)));
                // Health is set to the maximum after the attribute change, so the golem starts at
                // full health from the setting.
                golem.method_6033(golem.method_6063());
                var range = golem.method_5996(class_5134.field_23717);
                if (range != null) range.method_6192(Math.max(1, g.integer(Setting.GOLEM_FOLLOW_RANGE)));
                golem.method_5665(gp.team.coloredName().method_10852(class_2561.method_43470(" Golem")
                        .method_27692(gp.team.def.color.chat)));
                // Tagging and tracking happen before the spawn; g.golems links the golem to its
                // team so tick picks only enemy targets.
                golem.method_5880(true); g.track(golem); golem.method_5738(Game.NPC_TAG); w.method_8649(golem);
                g.golems.put(golem.method_5667(), gp.team);
                consume(p, s, 0); info(p, "&aGolem has been spawned.");
            }
            case TNT_SHEEP -> {
                // A max distance setting of 0 or less means no limit, through nearestEnemy.
                class_3222 target = nearestEnemy(g, p, gp.team, g.integer(Setting.TNT_SHEEP_MAX_DISTANCE));
                if (target == null) { info(p, "&cNo target found!"); return true; }
                class_243 pos = hit != null ? class_243.method_24955(hit.method_17777().method_10093(hit.method_17780())) : p.method_19538();
                class_1472 sheep = class_1299.field_6115.method_5883(w);
                if (sheep == null) return true;
                sheep.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, p.method_36454(), 0);
                sheep.method_6631(gp.team.def.color.dye); // the sheep itself is coloured
                g.track(sheep); sheep.method_5738(Game.NPC_TAG); w.method_8649(sheep);
                class_1541 tnt = new class_1541(w, pos.field_1352, pos.field_1351, pos.field_1350, p);
                // The fuse is the setting in seconds times 20, at least one tick, so a setting of
                // 0 explodes almost at once.
                tnt.method_6967(Math.max(1, g.integer(Setting.TNT_SHEEP_EXPLOSION_TIME) * 20));
                w.method_8649(tnt);
                // The TNT rides the sheep; the tick below steers the sheep toward the target.
                tnt.method_5873(sheep, true);
                // Index order matters: tick reads the TNT id from slot 0 and the target id from
                // slot 1.
                g.tntSheep.put(sheep.method_5667(), new UUID[]{tnt.method_5667(), target.method_5667()});
                consume(p, s, 0);
            }
            case THROWABLE_FIREBALL -> {
                class_243 lk = p.method_5720();
                class_1674 fb = new class_1674(w, p, new class_243(lk.field_1352, lk.field_1351, lk.field_1350),
                        Math.max(0, g.integer(Setting.FIREBALL_EXPLOSION)));
                // The fireball starts 1.2 look-vector lengths ahead of the player, just below the
                // y value of method_23320, so it does not spawn inside the thrower.
                fb.method_5814(p.method_23317() + lk.field_1352 * 1.2, p.method_23320() - 0.1 + lk.field_1351 * 1.2,
                        p.method_23321() + lk.field_1350 * 1.2);
                w.method_8649(fb);
                // A fixed 10 tick cooldown, not a setting, and no message is sent.
                p.method_7357().method_7906(s.method_7909(), 10);
                if (!p.method_31549().field_7477) s.method_7934(1);
            }
            default -> { return false; }
        }
        return true;
    }

    /** Ticks the active specials: warp powder, arrow blocker, traps, special blocks, golems and TNT sheep. */
    static void tick(Game g, class_3218 w, boolean second) {
        // Warp powder: stand still (cancels if you move), particles, then teleport to the team spawn.
        for (GamePlayer gp : g.players.values()) {
            class_3222 p = g.online(gp); if (p == null) continue;
            if (gp.warpTicks < 0) continue;
            // Squared distance 0.04 equals 0.2 blocks, so moving further than that, or dying,
            // cancels the warp.
            if (!gp.alive() || p.method_19538().method_1025(gp.warpStart) > 0.04) {
                gp.warpTicks = -1;
                if (gp.alive()) {
                    info(p, "&cWarpPowder was canceled!");
                    // The refund goes into the inventory; if the insert fails it is dropped for
                    // the player instead.
                    if (!gp.warpRefund.method_7960() && !p.method_31548().method_7394(gp.warpRefund.method_7972()))
                        p.method_7328(gp.warpRefund.method_7972(), false);
                }
                // Cleared on every cancel path, so a later cancel can never refund twice.
                gp.warpRefund = class_1799.field_8037;
                continue;
            }
            // Pre-decrement: warpTicks 100 teleports on the 100th tick call; particles appear on
            // every tick count divisible by 4.
            if (--gp.warpTicks <= 0) {
                gp.warpTicks = -1;
                gp.warpRefund = class_1799.field_8037;
                gp.team.def.spawn.teleport(p, w);
                p.method_17356(class_3417.field_14879, class_3419.field_15248, 1f, 1f);
            } else if (gp.warpTicks % 4 == 0) {
                w.method_14199(class_2398.field_11214, p.method_23317(), p.method_23318() + 1, p.method_23321(), 20, 0.4, 0.8, 0.4, 0.1);
            }
        }
        // Arrow blocker expiry messages.
        for (GamePlayer gp : g.players.values()) {
            class_3222 o = g.online(gp); if (o == null) continue;
            // Above 0 means a blocker was set; resetting to -1 makes the expiry message appear
            // only once.
            if (gp.arrowBlockerUntil > 0 && gp.arrowBlockerUntil <= g.ticks) {
                gp.arrowBlockerUntil = -1;
                if (gp.alive()) info(o, "&cArrow blocker is no longer activated!");
            }
        }
        // Traps
        if (g.ticks % 5 == 0 && !g.traps.isEmpty()) {
            var it = g.traps.entrySet().iterator();
            while (it.hasNext()) {
                var e = it.next(); class_2338 b = e.getKey(); GameTeam owner = e.getValue();
                // A trap whose block was broken or replaced is dropped from the map.
                if (!w.method_8320(b).method_27852(class_2246.field_10589)) { it.remove(); continue; }
                for (GamePlayer gp : g.players.values()) {
                    if (!gp.alive() || gp.team == owner) continue;
                    class_3222 o = g.online(gp);
                    // Only an enemy whose block position equals the trap position springs it.
                    if (o == null || !o.method_24515().equals(b)) continue;
                    // Each effect lasts 100 ticks, five seconds, at amplifier 2.
                    o.method_6092(new class_1293(class_1294.field_5919, 100, 2, true, true));
                    o.method_6092(new class_1293(class_1294.field_5911, 100, 2, true, true));
                    o.method_6092(new class_1293(class_1294.field_5909, 100, 2, true, true));
                    o.method_43496(Msg.c("&cYou got caught in trap of team &f").method_10852(owner.coloredName()).method_10852(Msg.c("&c!")));
                    for (GamePlayer m : owner.members) {
                        class_3222 op = g.online(m);
                        if (op != null) { op.method_43496(Msg.c("&f" + gp.name + "&c got caught in your team's trap!")); op.method_17356(class_3417.field_14603, class_3419.field_15248, 1, 1); }
                    }
                    // The trap fires once: its block is cleared, its entry removed and the player
                    // loop ends.
                    w.method_8652(b, class_2246.field_10124.method_9564(), 3); it.remove(); break;
                }
            }
        }
        // Remove special blocks whose time is up
        if (second && !g.specialBlocks.isEmpty()) {
            var it = g.specialBlocks.entrySet().iterator();
            while (it.hasNext()) {
                var e = it.next();
                // Negative removal ticks are permanent; others wait until the game tick reaches
                // them.
                if (e.getValue() < 0 || e.getValue() > g.ticks) continue;
                w.method_8652(e.getKey(), class_2246.field_10124.method_9564(), 3);
                it.remove();
            }
        }
        if (second && !g.golems.isEmpty()) {
            // Copy the keys, since dead golems are removed while iterating.
            for (UUID id : new ArrayList<>(g.golems.keySet())) {
                class_1297 e = w.method_14190(id); GameTeam t = g.golems.get(id);
                if (!(e instanceof class_1439 golem) || !golem.method_5805()) { g.golems.remove(id); continue; }
                class_3222 target = null;
                // The follow range is squared to match the distance call, so range 16 gives 256.
                double best = Math.pow(Math.max(1, g.integer(Setting.GOLEM_FOLLOW_RANGE)), 2);
                for (GamePlayer gp : g.players.values()) {
                    if (!gp.alive() || gp.team == t) continue;
                    class_3222 o = g.online(gp);
                    if (o == null || o.method_37908() != w) continue;
                    double d = o.method_5858(golem);
                    if (d < best) { best = d; target = o; }
                }
                // A null target is passed when no enemy is in range, which clears the golem's
                // target.
                golem.method_5980(target);
            }
        }
        // TNT sheep move toward their target and are removed once the TNT is gone.
        if (g.ticks % 10 == 0 && !g.tntSheep.isEmpty()) {
            for (UUID sid : new ArrayList<>(g.tntSheep.keySet())) {
                UUID[] ids = g.tntSheep.get(sid);
                class_1297 sheep = w.method_14190(sid), tnt = w.method_14190(ids[0]);
                if (sheep == null || tnt == null || !tnt.method_5805()) {
                    if (sheep != null) sheep.method_31472();
                    g.tntSheep.remove(sid);
                    continue;
                }
                class_1297 tgt = w.method_14190(ids[1]);
                // A target that is not in this world leaves the sheep unsteered for this pass.
                if (sheep instanceof class_1472 s && tgt != null)
                    s.method_5942().method_6335(tgt, 1.6);
            }
        }
    }

    /** Magnet shoes: chance (MAGNET_SHOES_CHANCE) to block a hit while worn as boots. */
    public static boolean magnetShoesBlock(Game g, class_3222 victim) {
        class_1799 boots = victim.method_6118(class_1304.field_6166);
        if (Special.of(boots) != Special.MAGNET_SHOES) return false;
        // The random value lies in 0 to 99, so a chance of 25 blocks on 25 of 100 values, 0 never
        // blocks and 100 or more always does.
        return victim.method_59922().method_43048(100) < g.integer(Setting.MAGNET_SHOES_CHANCE);
    }

    /** Is the arrow blocker active for this player? */
    public static boolean arrowBlocked(Game g, class_3222 victim) {
        GamePlayer gp = g.player(victim);
        // A player not in the game is never arrow-blocked.
        return gp != null && gp.arrowBlockerUntil > g.ticks;
    }
}
