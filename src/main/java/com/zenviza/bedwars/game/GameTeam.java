/*
 * Holds one team's per-match state on top of its ArenaTeam definition: members, a shared 27-slot
 * chest, bed and elimination flags, and scoreboard and hologram references. Capacity and in-play
 * checks derive from members and their states.
 */
package com.zenviza.bedwars.game;

import com.zenviza.bedwars.arena.ArenaTeam;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1277;
import net.minecraft.class_268;
import net.minecraft.class_5250;

/** Mutable per-match team state. */
public class GameTeam {
    public final ArenaTeam def;
    public final List<GamePlayer> members = new ArrayList<>();
    public final class_1277 chest = new class_1277(27); // single shared team chest
    public boolean bedAlive = true;
    public boolean eliminated;
    public class_268 scoreboardTeam;
    public UUID bedHolo;    // hologram entity over the team's bed

    public GameTeam(ArenaTeam def) { this.def = def; }

    public String name() { return def.name; }
    public class_5250 coloredName() { return def.coloredName(); }

    /**
     * Uses >= against def.maxPlayers, so a maxPlayers of 0 makes the team always full.
     */
    public boolean full() { return members.size() >= def.maxPlayers; }

    public boolean hasPlayersInPlay() {
        for (GamePlayer gp : members) if (gp.inPlay()) return true;
        return false;
    }

    /**
     * Counts ALIVE and RESPAWNING members; for example one alive, one respawning and one spectator
     * gives 2.
     */
    public int inPlayCount() {
        int n = 0;
        for (GamePlayer gp : members) if (gp.inPlay()) n++;
        return n;
    }
}
