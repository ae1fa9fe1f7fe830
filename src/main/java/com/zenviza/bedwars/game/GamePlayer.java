/*
 * Holds one player's mutable state during a match. The State value drives alive and inPlay, and
 * respawn, protection, warp and arrow-blocker fields count down or expire by tick.
 */
package com.zenviza.bedwars.game;

import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2499;

/** Mutable per-match player state. */
public class GamePlayer {
    public enum State { LOBBY, ALIVE, RESPAWNING, SPECTATOR }

    public final UUID id;
    public final String name;
    public GameTeam team;
    public State state = State.LOBBY;
    public int respawnTicks;       // countdown while RESPAWNING
    public int protectionTicks;
    public class_2499 keptInventory;
    public UUID lastAttacker;
    public long lastAttackTick;

    /** Warp in progress (-1 = none). */
    public int warpTicks = -1;
    public class_243 warpStart;
    public class_1799 warpRefund = class_1799.field_8037;
    /** Tick until which arrows are blocked (-1 = not active). */
    public long arrowBlockerUntil = -1;

    public GamePlayer(UUID id, String name) { this.id = id; this.name = name; }

    public boolean alive() { return state == State.ALIVE; }
    /**
     * RESPAWNING counts as in play, so a respawning player still keeps their team in play.
     */
    public boolean inPlay() { return state == State.ALIVE || state == State.RESPAWNING; }
}
