// Stand-in for Minecraft 1.21.1's DamageSource (class_1282): plain working replacement, not the game.
package net.minecraft;

import java.util.Set;

/**
 * What caused some damage: a damage type name, the damage-type tags it carries, the entity that
 * did it directly (the source, e.g. an arrow or TNT) and the entity responsible (the attacker).
 */
public class class_1282 {
    private final String name;
    private final Set<class_6862<?>> tags;
    private final class_1297 source;
    private final class_1297 attacker;

    public class_1282(String name, Set<class_6862<?>> tags, class_1297 source, class_1297 attacker) {
        this.name = name;
        this.tags = tags == null ? Set.of() : Set.copyOf(tags);
        this.source = source;
        this.attacker = attacker;
    }

    /** The damage type name, e.g. "player_attack", "explosion", "arrow", "generic". */
    public String getName() { return name; }

    /** isIn: does the damage type carry this tag? */
    public boolean method_48789(class_6862<?> tag) { return tags.contains(tag); }

    /** getSource: the entity that dealt the damage directly. */
    public class_1297 method_5526() { return source; }

    /** getAttacker: the entity responsible. */
    public class_1297 method_5529() { return attacker; }

    // ---- the kinds of damage used by the stand-in ----

    public static class_1282 generic() {
        return new class_1282("generic", Set.of(), null, null);
    }

    /** Falling into the void: bypasses invulnerability. */
    public static class_1282 outOfWorld() {
        return new class_1282("out_of_world", Set.of(class_8103.field_42242), null, null);
    }

    public static class_1282 fall() {
        return new class_1282("fall", Set.of(), null, null);
    }

    public static class_1282 playerAttack(class_1657 attacker) {
        return new class_1282("player_attack", Set.of(), attacker, attacker);
    }

    public static class_1282 mobAttack(class_1309 attacker) {
        return new class_1282("mob_attack", Set.of(), attacker, attacker);
    }

    /** An arrow (or other persistent projectile) shot by {@code owner} (may be null). */
    public static class_1282 arrow(class_1665 arrow, class_1297 owner) {
        return new class_1282("arrow", Set.of(), arrow, owner);
    }

    /**
     * An explosion caused by {@code source} (TNT, a fireball, a mob, or null). The attacker is
     * whoever is responsible for it: a TNT's igniter, a projectile's owner, or the living source.
     */
    public static class_1282 explosion(class_1297 source) {
        class_1297 attacker = null;
        if (source instanceof class_1541 tnt) attacker = tnt.getOwner();
        else if (source instanceof class_1676 projectile) attacker = projectile.method_24921();
        else if (source instanceof class_1309) attacker = source;
        return explosion(source, attacker);
    }

    public static class_1282 explosion(class_1297 source, class_1297 attacker) {
        return new class_1282("explosion",
                Set.of(class_8103.field_42249), source, attacker);
    }

    @Override
    public String toString() {
        return "DamageSource(" + name + ")";
    }
}
