/*
 * Defines one resource spawner of an arena: its resource name, exact position, display options,
 * start level, optional custom name and team, and a spawn cap. save writes the position as three
 * separate doubles and always writes the fields that have a value, while load reads those fields
 * back directly and sets the optional strings only when their keys exist.
 */
package com.zenviza.bedwars.arena;

import net.minecraft.class_243;
import net.minecraft.class_2487;

/**
 * Automatic resources spawner.
 */
public class SpawnerDef {

    public String resource;
    /**
     * Must be set before save is called, because save reads its three components.
     */
    public class_243 pos;
    public boolean hologram = true;
    /**
     * Field defaults such as this one apply only to new objects. load overwrites them with
     * whatever the tag holds.
     */
    public double startLevel = 1;
    public String customName;
    /** Team of the spawner, or null. */
    public String team;
    /**
     * Stored and loaded as given, with no check on its range.
     */
    public int maxSpawned = -1;

    public class_2487 save() {
        class_2487 t = new class_2487();
        t.method_10582("resource", this.resource);
        t.method_10549("x", this.pos.field_1352);
        t.method_10549("y", this.pos.field_1351);
        t.method_10549("z", this.pos.field_1350);
        t.method_10556("hologram", this.hologram);
        t.method_10549("startLevel", this.startLevel);
        if (this.customName != null) t.method_10582("customName", this.customName);
        if (this.team != null) t.method_10582("team", this.team);
        t.method_10569("maxSpawned", this.maxSpawned);
        return t;
    }

    public static SpawnerDef load(class_2487 t) {
        SpawnerDef s = new SpawnerDef();
        s.resource = t.method_10558("resource");
        s.pos = new class_243(t.method_10574("x"), t.method_10574("y"), t.method_10574("z"));
        s.hologram = t.method_10577("hologram");
        s.startLevel = t.method_10574("startLevel");
        // customName and team are written only when non-null, so they stay null when their key is
        // absent.
        if (t.method_10545("customName")) s.customName = t.method_10558("customName");
        if (t.method_10545("team")) s.team = t.method_10558("team");
        s.maxSpawned = t.method_10550("maxSpawned");
        return s;
    }
}
