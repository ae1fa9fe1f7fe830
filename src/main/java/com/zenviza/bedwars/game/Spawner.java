/*
 * Holds one match spawner's definition, resource type, team, mutable timer and carry values, and
 * two hologram UUIDs.
 */
package com.zenviza.bedwars.game;

import com.zenviza.bedwars.arena.SpawnerDef;
import com.zenviza.bedwars.config.ResourceType;

import java.util.UUID;

/** A live resource spawner inside a running match. */
public class Spawner {
    public final SpawnerDef def;
    public final ResourceType type;
    public final GameTeam team;
    public int timer;
    public double carry;
    public UUID holoName, holoCountdown;

    public Spawner(SpawnerDef def, ResourceType type, GameTeam team) {
        this.def = def;
        this.type = type;
        this.team = team;
    }

    /**
     * Converts the resource interval at 20 per unit into ticks, e.g. 1.5 gives 30, and clamps tiny
     * intervals like 0.01 to 1.
     */
    public int intervalTicks() {
        return Math.max(1, (int) Math.round(type.interval * 20.0));
    }
}
