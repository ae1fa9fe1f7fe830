/*
 * Describes one team of an arena: its name, color, player limit, spawn, and up to two bed block
 * positions, each with the block state remembered for it. hasTarget and isTarget decide whether a
 * block belongs to the bed, and coloredName builds chat text. save writes the bed only when the
 * first segment is complete, and load falls back to WHITE and a player limit of at least 1.
 */
package com.zenviza.bedwars.arena;

import com.zenviza.bedwars.util.NbtCompat;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

/** A team of an arena. */
public class ArenaTeam {

    public String name;
    public TeamColor color;
    /** Maximum number of players of this team. */
    public int maxPlayers;
    public Loc spawn;
    /** The team bed (one segment). */
    public class_2338 target;
    /**
     * Remembered state of the first bed block. Without it, hasTarget is false even if target is
     * set.
     */
    public class_2680 targetState;
    /** The other segment of the bed. */
    public class_2338 target2;
    /**
     * The second segment is optional. It is saved only when both it and target2 are set.
     */
    public class_2680 target2State;

    public ArenaTeam(String name, TeamColor color, int maxPlayers) {
        this.name = name;
        this.color = color;
        this.maxPlayers = maxPlayers;
    }

    public boolean hasTarget() {
        return this.target != null && this.targetState != null;
    }

    /** True if the block is one of the segments of this team's bed. */
    public boolean isTarget(class_2338 pos) {
        // Both segments count only after hasTarget is true. A null target2 never matches, since
        // equals(null) is false.
        return this.hasTarget() && (pos.equals(this.target) || pos.equals(this.target2));
    }

    /** Team name tinted with its color. */
    public class_5250 coloredName() {
        // Uses the color's chat formatting, not its dye RGB.
        return class_2561.method_43470(this.name).method_27692(this.color.chat);
    }

    public class_2487 save() {
        class_2487 t = new class_2487();
        t.method_10582("name", this.name);
        // The color is stored by its lowercase id, which byId reads back.
        t.method_10582("color", this.color.id());
        t.method_10569("maxPlayers", this.maxPlayers);
        if (this.spawn != null) t.method_10566("spawn", this.spawn.save());
        // Nothing about the bed is saved unless the first segment is complete, so an unfinished
        // second segment alone is dropped.
        if (this.hasTarget()) {
            t.method_10566("target", NbtCompat.writePos(this.target));
            t.method_10566("targetState", class_2512.method_10686(this.targetState));
            if (this.target2 != null && this.target2State != null) {
                t.method_10566("target2", NbtCompat.writePos(this.target2));
                t.method_10566("target2State", class_2512.method_10686(this.target2State));
            }
        }
        return t;
    }

    public static ArenaTeam load(class_2487 t) {
        TeamColor c = TeamColor.byId(t.method_10558("color"));
        // An unknown color id falls back to WHITE, and a stored limit of 0 or below becomes 1.
        ArenaTeam team = new ArenaTeam(t.method_10558("name"), c == null ? TeamColor.WHITE : c, Math.max(1, t.method_10550("maxPlayers")));
        if (t.method_10545("spawn")) team.spawn = Loc.load(t.method_10562("spawn"));
        if (t.method_10545("target")) {
            team.target = NbtCompat.readPos(t, "target");
            team.targetState = class_2512.method_10681(class_7923.field_41175.method_46771(), t.method_10562("targetState"));
            // The second segment is read only inside the first segment's branch, matching the
            // nesting in save.
            if (t.method_10545("target2")) {
                team.target2 = NbtCompat.readPos(t, "target2");
                team.target2State = class_2512.method_10681(class_7923.field_41175.method_46771(), t.method_10562("target2State"));
            }
        }
        return team;
    }
}
