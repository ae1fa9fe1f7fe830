package com.zenviza.bedwars.game;

import com.zenviza.bedwars.arena.Arena;
import com.zenviza.bedwars.arena.ArenaStorage;
import com.zenviza.bedwars.util.Msg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2508;
import net.minecraft.class_2551;
import net.minecraft.class_2625;
import net.minecraft.class_2626;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7713;
import net.minecraft.class_8242;
import net.minecraft.server.MinecraftServer;

/** Click-to-join signs. Place a sign whose first line is [bedwars] or [bw]
 *  and whose second line is the arena name; right-clicking it joins the match.
 *
 *  Registered signs are protected from breaking, and so is the block they
 *  are attached to. */
public final class JoinSigns {
    private JoinSigns() {}

    /** Signs placed by a player, waiting for their header line to be written. */
    private static final Map<Key, Pending> PENDING = new HashMap<>();

    /** The block a sign is attached to, or null if the block is not a
     *  wall, standing or ceiling hanging sign. */
    public static class_2338 supportOf(class_2680 state, class_2338 pos) {
        class_2248 b = state.method_26204();
        if (b instanceof class_2551)
            return pos.method_10093(state.method_11654(class_2551.field_11726).method_10153());
        if (b instanceof class_2508)
            return pos.method_10074();
        if (b instanceof class_7713)
            return pos.method_10084();
        // Any other block yields null, and protectsBlock treats null as protected.
        return null;
    }

    /** True when breaking `pos` would affect a registered join sign: the sign
     *  itself, or a neighbouring sign attached to it. */
    public static boolean protectsBlock(class_3218 level, class_2338 pos) {
        ArenaStorage storage = ArenaStorage.get(level.method_8503());
        for (ArenaStorage.JoinSign js : storage.signs()) {
            // Signs in other dimensions never protect this position.
            if (js.dimension() != level.method_27983()) continue;
            if (js.pos().equals(pos)) return true;
            // Only a sign exactly one block away can be attached to pos.
            if (js.pos().method_19455(pos) != 1) continue;
            // the sign is right next to pos: protected unless it is supported by another block
            class_2680 st = js.state() != null ? js.state() : level.method_8320(js.pos());
            class_2338 support = supportOf(st, js.pos());
            // A null support means the state isn't a recognised sign, so the position stays
            // protected.
            if (support == null || support.equals(pos)) return true;
            // supported by something else -> destroying pos is fine, keep looking
        }
        return false;
    }

    /** Refuses to break a block a registered join sign is attached to, with a
     *  chat message. Returns false to cancel the break. */
    public static boolean onBreakSupport(class_3222 p, class_3218 level, class_2338 pos) {
        // A registered sign itself is left to onBreak. This handler only guards the blocks around
        // it.
        if (isJoinSign(level, pos) || !protectsBlock(level, pos)) return true;
        // Ops get the hint to break the sign first, everyone else a flat refusal.
        if (p.method_5687(2)) {
            p.method_43496(Msg.c("&cA join sign is attached to this block. Break the sign first."));
        } else {
            p.method_43496(Msg.c("&cYou can't break this block."));
        }
        return false;
    }

    private static boolean isHeader(String line) {
        String l = line.trim().toLowerCase();
        return l.equals("[bedwars]") || l.equals("[bw]");
    }

    private static String line(class_2625 sign, int i) {
        return sign.method_49853().method_49859(i, false).getString().trim();
    }

    /** Remember the placer, then register the sign once its first line is
     *  written (within 2400 ticks). */
    public static void onPlaced(class_3222 p, class_2338 pos) {
        // Expires 2400 ticks after placement. Placing again at the same spot replaces the entry.
        PENDING.put(new Key(p.method_37908().method_27983(), pos.method_10062()), new Pending(p.method_5667(), p.field_13995.method_3780() + 2400));
    }

    public static boolean isJoinSign(class_3218 level, class_2338 pos) {
        return ArenaStorage.get(level.method_8503()).signAt(level.method_27983(), pos) != null;
    }

    /** Block event handler: returns false to cancel the break. Unregisters on
     *  success; non-ops who hit a registered sign get a protection warning and
     *  the sign is resent to their client. */
    public static boolean onBreak(class_3222 p, class_3218 level, class_2338 pos) {
        ArenaStorage storage = ArenaStorage.get(level.method_8503());
        if (storage.signAt(level.method_27983(), pos) == null) return true; // not ours
        if (!p.method_5687(2)) {
            p.method_43496(Msg.c("&cYou don't have permissions to destroy this sign!"));
            // resend the sign to the client on the next tick
            RESEND.add(new Resend(p.method_5667(), new Key(level.method_27983(), pos.method_10062()), p.field_13995.method_3780() + 1));
            // Cancelling alone leaves the client showing the sign as broken. The queued resend
            // corrects that.
            return false;
        }
        storage.removeSign(level.method_27983(), pos);
        // Clears the cache so a new sign at this spot is written again.
        SHOWN.remove(new Key(level.method_27983(), pos));
        p.method_43496(Msg.good("Join sign removed."));
        return true;
    }

    /** Returns true if the click was handled as a join sign (cancels the vanilla interaction). */
    public static boolean onClick(class_3222 p, class_2338 pos) {
        class_3218 level = p.method_51469();
        ArenaStorage storage = ArenaStorage.get(level.method_8503());
        ArenaStorage.JoinSign js = storage.signAt(level.method_27983(), pos);
        if (js != null) {
            if (GameManager.of(p) != null) return true; // already in a game; swallow the click silently
            Arena a = storage.get(js.arena());
            if (a == null) {
                p.method_43496(Msg.error("Arena " + js.arena() + " doesn't exist any more."));
                return true;
            }
            // Creates the game if none exists. getOrCreate also replaces a game bound to a
            // different Arena object.
            GameManager.getOrCreate(level.method_8503(), a).join(p);
            return true;
        }
        // Not registered yet: an op clicking a header sign registers it immediately.
        if (p.method_5687(2) && GameManager.of(p) == null
                && level.method_8321(pos) instanceof class_2625 sign && isHeader(line(sign, 0))) {
            register(storage, level, pos, sign, line(sign, 1), p);
            return true;
        }
        return false;
    }

    /** Commands support: force-bind any sign at this position. */
    public static boolean registerAt(class_3222 p, class_3218 level, class_2338 pos, String arenaName) {
        if (level.method_8321(pos) instanceof class_2625 sign) {
            register(ArenaStorage.get(level.method_8503()), level, pos, sign, arenaName, p);
            return true;
        }
        return false;
    }

    /** Nearest sign block to a position within `radius`. */
    public static class_2338 nearestSign(class_3218 level, class_2338 center, int radius) {
        class_2338 best = null;
        double bestD = Double.MAX_VALUE;
        // Scans a (2r+1)^3 cube. For example, radius 5 checks 1331 positions.
        for (class_2338 bp : class_2338.method_10097(center.method_10069(-radius, -radius, -radius), center.method_10069(radius, radius, radius))) {
            if (!(level.method_8321(bp) instanceof class_2625)) continue;
            double d = bp.method_10262(center);
            // Strict < keeps the first sign found when distances tie.
            if (d < bestD) { bestD = d; best = bp.method_10062(); }
        }
        return best;
    }

    private static void register(ArenaStorage storage, class_3218 level, class_2338 pos, class_2625 sign, String arenaName, class_3222 placer) {
        Arena a = storage.get(arenaName);
        if (a == null) {
            if (placer != null) placer.method_43496(Msg.error("Arena '" + arenaName + "' doesn't exist! Write the arena name on line 2."));
            return;
        }
        // The state is recorded so tick can restore the sign if its block disappears.
        ArenaStorage.JoinSign js = new ArenaStorage.JoinSign(level.method_27983(), pos.method_10062(), a.name, level.method_8320(pos));
        storage.addSign(js);
        sign.method_49849(true);
        // Clears the cache so write() always pushes text to a freshly registered sign.
        SHOWN.remove(new Key(level.method_27983(), pos));
        write(level, js, sign, storage);
        if (placer != null) placer.method_43496(Msg.good("Sign was successfully created!"));
    }

    // ---- auto-update loop ----------------------------------------------------

    public static void tick(MinecraftServer server) {
        // Resends are checked every tick so they go out one tick after the denied break. The rest
        // of this method runs only every 20 ticks.
        if (!RESEND.isEmpty()) {
            var rit = RESEND.iterator();
            while (rit.hasNext()) {
                Resend r = rit.next();
                // Not due yet, so it stays queued.
                if (server.method_3780() < r.dueTick()) continue;
                rit.remove();
                class_3222 p = server.method_3760().method_14602(r.player());
                // An offline player's entry is dropped without sending anything.
                class_3218 level = p == null ? null : server.method_3847(r.key().dim());
                if (level != null && level.method_8321(r.key().pos()) instanceof class_2625 sign) {
                    p.field_13987.method_14364(new class_2626(level, r.key().pos()));
                    var pkt = sign.method_38249();
                    if (pkt != null) p.field_13987.method_14364(pkt);
                }
            }
        }
        if (server.method_3780() % 20 != 0) return; // once a second is plenty
        ArenaStorage storage = ArenaStorage.get(server);

        // pending signs: register once the first line is written
        var it = PENDING.entrySet().iterator();
        while (it.hasNext()) {
            var e = it.next();
            Key k = e.getKey();
            // Dropped once expired, even if the first line was never written.
            if (server.method_3780() > e.getValue().expireTick()) { it.remove(); continue; }
            class_3218 level = server.method_3847(k.dim());
            // A missing level or unloaded chunk drops the entry. The sign can then only be
            // registered by an op click or registerAt.
            if (level == null || !level.method_8477(k.pos())) { it.remove(); continue; }
            if (!(level.method_8321(k.pos()) instanceof class_2625 sign)) { it.remove(); continue; }
            String h = line(sign, 0); // first line may still be empty
            // Still blank, so it is checked again on the next one-second pass.
            if (h.isEmpty()) continue;
            // Any non-empty first line ends the wait. Only a header actually registers the sign.
            it.remove();
            if (isHeader(h)) {
                // The placer may be offline, in which case register gets null and sends no
                // messages.
                register(storage, level, k.pos(), sign, line(sign, 1), server.method_3760().method_14602(e.getValue().placer()));
            }
        }

        // keep states fresh
        for (ArenaStorage.JoinSign js : new ArrayList<>(storage.signs())) {
            // The loop runs over a copy because removeSign below modifies the stored signs.
            class_3218 level = server.method_3847(js.dimension());
            if (level == null || !level.method_8477(js.pos())) continue;
            if (level.method_8321(js.pos()) instanceof class_2625 sign) {
                // The state is refreshed every pass, so a later restore uses the sign's latest
                // state.
                storage.updateSignState(js, level.method_8320(js.pos()));
                write(level, js, sign, storage);
                continue;
            }
            // A registered sign whose block is gone is restored from its
            // recorded state; without a recorded state it is unregistered.
            if (js.state() == null) {
                storage.removeSign(js.dimension(), js.pos());
            } else {
                level.method_8652(js.pos(), js.state(), 3);
                if (level.method_8321(js.pos()) instanceof class_2625 restored) {
                    restored.method_49849(true);
                    // Clears the cache so the restored sign receives its text.
                    SHOWN.remove(new Key(js.dimension(), js.pos()));
                    write(level, js, restored, storage);
                }
            }
        }
    }

    /**
     * Text last written per sign. write() skips signs whose text is unchanged.
     */
    private static final Map<Key, String[]> SHOWN = new HashMap<>(); // last-written lines

    /** Sign text: header, arena name, status, player count. */
    private static String[] lines(String arenaName, ArenaStorage storage) {
        Arena a = storage.get(arenaName);
        Game g = GameManager.existing(arenaName);
        // No game yet means a count of 0.
        int count = g == null ? 0 : g.playerCount();
        int max = a == null ? 0 : a.maxPlayers();
        String status;
        // An unknown or disabled arena shows Disabled. An unknown arena also shows a max of 0.
        if (a == null || !a.enabled) status = "&cDisabled";
        else if (g != null && g.state() != Game.State.WAITING) {
            // Any state other than WAITING or RUNNING shows Rebuilding.
            status = g.state() == Game.State.RUNNING ? "&eRunning" : "&6Rebuilding...";
        } else status = count >= max ? "&cFull" : "&aWaiting...";
        return new String[]{"&c&l[BedWars]", arenaName, status, "&7" + count + "&8/&7" + max};
    }

    private record Key(class_5321<class_1937> dim, class_2338 pos) {}

    /** Queued client resync after a denied sign break. */
    private record Resend(UUID player, Key key, int dueTick) {}
    private static final List<Resend> RESEND = new ArrayList<>();
    private record Pending(UUID placer, int expireTick) {}

    private static void write(class_3218 level, ArenaStorage.JoinSign js, class_2625 sign, ArenaStorage storage) {
        String[] lines = lines(js.arena(), storage);
        Key key = new Key(js.dimension(), js.pos());
        if (Arrays.equals(SHOWN.get(key), lines)) return; // no flicker
        SHOWN.put(key, lines);
        class_8242 text = sign.method_49853();
        // Exactly four lines, matching the array built by lines().
        for (int i = 0; i < 4; i++) text = text.method_49857(i, Msg.c(lines[i]));
        sign.method_49840(text, true);
        sign.method_5431();
        class_2680 state = level.method_8320(js.pos());
        level.method_8413(js.pos(), state, state, 3);
    }
}
