/*
 * Keeps all arenas, the registered join signs and an optional main lobby as one saved-data object.
 * The static get fetches it from the server's saved-data manager under ID, creating an empty one
 * or rebuilding it through load. Each mutator here calls method_80 after a real change. Edits made
 * in place to an Arena, or through the live collections that names(), all() and signs() return, do
 * not do this by themselves. method_75 writes arenas, signs and lobby into the tag, and load reads
 * them back under the same keys.
 */
package com.zenviza.bedwars.arena;

import com.zenviza.bedwars.util.NbtCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Persistent storage of arenas (saved data "bedwars_arenas" of the overworld).
 */
public class ArenaStorage extends class_18 {

    /** A lobby sign: where it is, which arena it joins and its remembered block state. */
    public record JoinSign(class_5321<class_1937> dimension, class_2338 pos, String arena, class_2680 state) {
    }

    /**
     * Key under which get stores and finds this data.
     */
    private static final String ID = "bedwars_arenas";
    /**
     * Keyed by lowercase arena name, so names() and all() come back sorted alphabetically.
     */
    private final Map<String, Arena> arenas = new TreeMap<>();
    /**
     * addSign keeps at most one sign per dimension and position.
     */
    private final List<JoinSign> signs = new ArrayList<>();

    /** Main-lobby location and dimension. */
    public class_5321<class_1937> lobbyDimension;
    /**
     * Written only when lobbyDimension is also set, and read back only together with it.
     */
    public Loc lobby;

    /** Updates the remembered block state of a sign. */
    public void updateSignState(JoinSign sign, class_2680 state) {
        // An unchanged state returns early, so nothing is marked for saving.
        if (state.equals(sign.state())) return;
        // indexOf relies on record equality over all four components, including the old state. A
        // sign that is no longer in the list is ignored.
        int i = this.signs.indexOf(sign);
        if (i < 0) return;
        // Records cannot be changed, so a copy carrying the new state takes the old sign's slot.
        this.signs.set(i, new JoinSign(sign.dimension(), sign.pos(), sign.arena(), state));
        this.method_80();
    }

    /** All registered lobby signs. */
    public List<JoinSign> signs() {
        return this.signs;
    }

    /** Join sign registered at that position, or null. */
    public JoinSign signAt(class_5321<class_1937> dim, class_2338 pos) {
        for (JoinSign s : this.signs)
            if (s.dimension() == dim && s.pos().equals(pos)) return s;
        return null;
    }

    public void addSign(JoinSign sign) {
        // Any sign already at the same dimension and position is replaced rather than duplicated.
        this.signs.removeIf(s -> s.dimension() == sign.dimension() && s.pos().equals(sign.pos()));
        this.signs.add(sign);
        this.method_80();
    }

    public void removeSign(class_5321<class_1937> dim, class_2338 pos) {
        // The storage is marked for saving only if a sign was actually removed.
        if (this.signs.removeIf(s -> s.dimension() == dim && s.pos().equals(pos))) this.method_80();
    }

    public static ArenaStorage get(MinecraftServer server) {
        // When no data exists, ArenaStorage::new gives an empty store. Otherwise the registries
        // argument is ignored and load is called.
        return server.method_30002().method_17983()
                .<ArenaStorage>method_17924(new class_18.class_8645<>(ArenaStorage::new, (tag, registries) -> ArenaStorage.load(tag), null), ID);
    }

    public Arena get(String name) {
        // Returns null for a null name. The name is lowercased to match the keys that create uses.
        return name == null ? null : this.arenas.get(name.toLowerCase(Locale.ROOT));
    }

    public Arena create(String name) {
        // The name is lowercased. put silently replaces any existing arena with the same lowercase
        // name.
        Arena a = new Arena(name.toLowerCase(Locale.ROOT));
        this.arenas.put(a.name, a);
        this.method_80();
        return a;
    }

    public boolean remove(String name) {
        // Returns whether an arena existed, and marks for saving only in that case.
        boolean removed = this.arenas.remove(name.toLowerCase(Locale.ROOT)) != null;
        if (removed) this.method_80();
        return removed;
    }

    public Set<String> names() {
        // A live key-set view of the map, not a copy.
        return this.arenas.keySet();
    }

    public Collection<Arena> all() {
        return this.arenas.values();
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        class_2499 list = new class_2499();
        for (Arena a : this.arenas.values()) list.add(a.save());
        tag.method_10566("arenas", list);
        class_2499 signList = new class_2499();
        for (JoinSign js : this.signs) {
            class_2487 t = new class_2487();
            t.method_10582("dim", js.dimension().method_29177().toString());
            t.method_10566("pos", NbtCompat.writePos(js.pos()));
            t.method_10582("arena", js.arena());
            // A sign without a remembered state is saved without the state key.
            if (js.state() != null) t.method_10566("state", class_2512.method_10686(js.state()));
            signList.add(t);
        }
        tag.method_10566("signs", signList);
        // The lobby is saved only when both the location and the dimension are set.
        if (this.lobby != null && this.lobbyDimension != null) {
            tag.method_10566("mainLobby", this.lobby.save());
            tag.method_10582("mainLobbyDim", this.lobbyDimension.method_29177().toString());
        }
        return tag;
    }

    public static ArenaStorage load(class_2487 tag) {
        ArenaStorage s = new ArenaStorage();
        class_2499 list = tag.method_10554("arenas", 10);
        for (int i = 0; i < list.size(); i++) {
            Arena a = Arena.load(list.method_10602(i));
            s.arenas.put(a.name, a);
        }
        class_2499 signList = tag.method_10554("signs", 10);
        for (int i = 0; i < signList.size(); i++) {
            class_2487 t = signList.method_10602(i);
            class_2960 dim = class_2960.method_12829(t.method_10558("dim"));
            // A sign whose dimension id fails to parse is skipped, and the other signs still load.
            if (dim == null) continue;
            class_2680 state = t.method_10545("state")
                    ? class_2512.method_10681(class_7923.field_41175.method_46771(), t.method_10562("state")) : null;
            // A read state for which method_26215 is true is treated the same as having no state.
            if (state != null && state.method_26215()) state = null;
            s.signs.add(new JoinSign(class_5321.method_29179(class_7924.field_41223, dim), NbtCompat.readPos(t, "pos"), t.method_10558("arena"), state));
        }
        if (tag.method_10545("mainLobby")) {
            class_2960 dim = class_2960.method_12829(tag.method_10558("mainLobbyDim"));
            // The lobby and its dimension are set together, or not at all when the dimension does
            // not parse.
            if (dim != null) {
                s.lobby = Loc.load(tag.method_10562("mainLobby"));
                s.lobbyDimension = class_5321.method_29179(class_7924.field_41223, dim);
            }
        }
        return s;
    }
}
