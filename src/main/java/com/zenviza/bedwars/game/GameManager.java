/*
 * Keeps one Game per arena name and maps player UUIDs to the game they are bound to. Games are
 * created or replaced through getOrCreate, and Game calls bind and unbind as players enter and
 * leave. LAST_ARENA keeps the last arena name per player even after unbind.
 */
package com.zenviza.bedwars.game;

import com.zenviza.bedwars.arena.Arena;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Owns all active Game instances and maps players to them. */
public final class GameManager {
    private GameManager() {}

    private static final Map<String, Game> GAMES = new HashMap<>();  // arena name -> game
    private static final Map<UUID, Game> BY_PLAYER = new HashMap<>();
    private static final Map<UUID, String> LAST_ARENA = new HashMap<>();

    /** Get the game for an arena, creating (or replacing) one if needed. */
    public static Game getOrCreate(MinecraftServer server, Arena arena) {
        Game g = GAMES.get(arena.name);
        // Compared by identity: a different Arena instance under the same name stops the old game
        // and starts a fresh one.
        if (g == null || g.arena != arena) {
            if (g != null) g.stop();
            g = new Game(server, arena);
            GAMES.put(arena.name, g);
        }
        return g;
    }

    /**
     * Lowercases the name, so it finds only games whose arena names were stored in lowercase.
     */
    public static Game existing(String arenaName) { return arenaName == null ? null : GAMES.get(arenaName.toLowerCase()); }

    public static Game of(class_3222 p) { return BY_PLAYER.get(p.method_5667()); }

    public static Collection<Game> all() { return GAMES.values(); }

    static void bind(UUID id, Game g) { BY_PLAYER.put(id, g); LAST_ARENA.put(id, g.arena.name); }
    /**
     * LAST_ARENA is kept, so lastArena still answers after the player leaves.
     */
    static void unbind(UUID id) { BY_PLAYER.remove(id); }
    public static String lastArena(UUID id) { return LAST_ARENA.get(id); }

    public static void tick() {
        // Iterates a copy so a game's tick can add or remove games without breaking the loop.
        for (Game g : new ArrayList<>(GAMES.values())) g.tick();
    }

    /** Force-stop and remove a game. */
    public static void remove(String arenaName) {
        Game g = GAMES.remove(arenaName);
        if (g != null) g.stop();
    }

    public static void stopAll() {
        for (Game g : new ArrayList<>(GAMES.values())) g.stop();
        GAMES.clear();
        // LAST_ARENA is not cleared.
        BY_PLAYER.clear();
    }
}
