/*
 * An immutable position plus yaw and pitch, used for spawns and lobbies. It is captured from an
 * entity with of, applied to a player with teleport, and stored through save and load as separate
 * number keys.
 */
package com.zenviza.bedwars.arena;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** A position with rotation. */
public record Loc(double x, double y, double z, float yaw, float pitch) {

    /**
     * Copies the entity's current coordinates and its two rotation angles.
     */
    public static Loc of(class_1297 e) {
        return new Loc(e.method_23317(), e.method_23318(), e.method_23321(), e.method_36454(), e.method_36455());
    }

    public class_243 vec() {
        return new class_243(this.x, this.y, this.z);
    }

    /** Teleports the player to this location within the level. */
    public void teleport(class_3222 p, class_3218 level) {
        // After the move, velocity is set to zero and field_6017 is reset, so no motion carries
        // over from before the teleport.
        p.method_14251(level, this.x, this.y, this.z, this.yaw, this.pitch);
        p.method_18799(class_243.field_1353);
        p.field_6017 = 0;
    }

    public class_2487 save() {
        class_2487 t = new class_2487();
        // Coordinates are stored as doubles and the angles as floats, which load reads back with
        // the matching getters.
        t.method_10549("x", this.x);
        t.method_10549("y", this.y);
        t.method_10549("z", this.z);
        t.method_10548("yaw", this.yaw);
        t.method_10548("pitch", this.pitch);
        return t;
    }

    public static Loc load(class_2487 t) {
        return new Loc(t.method_10574("x"), t.method_10574("y"), t.method_10574("z"), t.method_10583("yaw"), t.method_10583("pitch"));
    }

    public String pretty() {
        // One decimal per axis; for example, (10.26, 64, -3.5) gives "10.3/64.0/-3.5".
        // String.format uses the default locale, so the decimal separator can differ.
        return String.format("%.1f/%.1f/%.1f", this.x, this.y, this.z);
    }
}
