// Stand-in for Minecraft 1.21.1's PlayerManager (class_3324): plain working replacement, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/** The connected players. The console adds and removes them (add/remove). */
public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** getPlayerList (the live list) */
    public List<class_3222> method_14571() {
        return players;
    }

    /** getPlayer by UUID, or null. */
    public class_3222 method_14602(UUID id) {
        for (class_3222 p : players) if (p.method_5667().equals(id)) return p;
        return null;
    }

    /** A connected player by name (any case), or null. */
    public class_3222 byName(String name) {
        for (class_3222 p : players) if (p.method_5820().equalsIgnoreCase(name)) return p;
        return null;
    }

    /** Adds a connected player (its saved data is read with MinecraftServer.loadPlayerData). */
    public void add(class_3222 player) {
        if (!players.contains(player)) players.add(player);
    }

    /**
     * Removes a disconnecting player: counts the leave_game statistic, saves the player's data
     * (MinecraftServer.savePlayerData) and drops it from the list.
     */
    public void remove(class_3222 player) {
        if (!players.remove(player)) return;
        player.method_14248().increase(class_3468.field_15419.method_14956(class_3468.field_15389), 1);
        server.savePlayerData(player);
    }

    /** Saves every connected player's data. */
    public void saveAll() {
        for (class_3222 p : players) server.savePlayerData(p);
    }

    /** Sends a chat line to every player. */
    public void broadcast(class_2561 text) {
        for (class_3222 p : new ArrayList<>(players)) p.method_7353(text, false);
    }
}
