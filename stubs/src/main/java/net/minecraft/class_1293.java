// Stand-in for Minecraft 1.21.1's StatusEffectInstance (class_1293): plain working replacement, not the game.
package net.minecraft;

/** An effect on an entity: kind, remaining ticks (-1 = infinite), amplifier and flags. */
public class class_1293 {
    private final class_6880<class_1291> effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;

    public class_1293(class_6880<class_1291> effect) {
        this(effect, 0, 0);
    }

    public class_1293(class_6880<class_1291> effect, int duration) {
        this(effect, duration, 0);
    }

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = Math.max(0, Math.min(255, amplifier));
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    public class_1293(class_1293 other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.showParticles);
    }

    public class_6880<class_1291> getEffectType() { return effect; }

    public int getDuration() { return duration; }

    public int getAmplifier() { return amplifier; }

    public boolean isAmbient() { return ambient; }

    public boolean shouldShowParticles() { return showParticles; }

    public boolean isInfinite() { return duration == -1; }

    /** Counts down one tick; false once the effect has run out. */
    public boolean tick() {
        if (isInfinite()) return true;
        if (duration > 0) duration--;
        return duration > 0;
    }

    /** Takes over a stronger or longer effect of the same kind; true if anything changed. */
    public boolean upgrade(class_1293 that) {
        // Here a weaker but longer effect that this one overrides is simply dropped. Minecraft
        // keeps it as a hidden effect and restores it once the stronger one runs out. Minecraft
        // also changes the flags only in some cases.
        boolean changed = false;
        if (that.amplifier > amplifier) {
            amplifier = that.amplifier;
            duration = that.duration;
            changed = true;
        } else if (that.amplifier == amplifier && !isInfinite()
                && (that.isInfinite() || that.duration > duration)) {
            duration = that.duration;
            changed = true;
        }
        if (that.ambient != ambient || that.showParticles != showParticles) {
            ambient = that.ambient;
            showParticles = that.showParticles;
            changed = true;
        }
        return changed;
    }

    /** writeNbt */
    public class_2520 method_5582() {
        // Minecraft also writes a show_icon flag, which this stub neither stores nor reads.
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", effect.comp_349().getId());
        nbt.method_10569("duration", duration);
        nbt.method_10569("amplifier", amplifier);
        nbt.method_10556("ambient", ambient);
        nbt.method_10556("show_particles", showParticles);
        return nbt;
    }

    /** fromNbt: null for an unknown effect. */
    public static class_1293 method_5583(class_2487 nbt) {
        if (nbt == null || !nbt.method_10545("id")) return null;
        class_6880<class_1291> effect = class_1294.byId(nbt.method_10558("id"));
        if (effect == null) return null;
        return new class_1293(effect, nbt.method_10550("duration"), nbt.method_10550("amplifier"),
                nbt.method_10577("ambient"),
                !nbt.method_10545("show_particles") || nbt.method_10577("show_particles"));
    }

    @Override
    public String toString() {
        return effect.comp_349().getId() + " x" + (amplifier + 1) + ", duration: " + duration;
    }
}
