// Stand-in for Minecraft 1.21.1's ParticleTypes (class_2398): plain working replacement, not the game.
package net.minecraft;

/** The simple particle types that the code shows. */
public final class class_2398 {
    private class_2398() {
    }

    private static class_2394 simple(String id) {
        String full = "minecraft:" + id;
        return new class_2394() {
            @Override
            public String particleId() {
                return full;
            }

            @Override
            public String toString() {
                return full;
            }
        };
    }

    /** a simple particle (end rod) */
    public static final class_2394 field_11207 = simple("end_rod");
    /** HAPPY_VILLAGER */
    public static final class_2394 field_11211 = simple("happy_villager");
    /** PORTAL */
    public static final class_2394 field_11214 = simple("portal");
    /** a simple particle (electric spark) */
    public static final class_2394 field_17741 = simple("electric_spark");
    public static final class_2394 EXPLOSION = simple("explosion");
    public static final class_2394 EXPLOSION_EMITTER = simple("explosion_emitter");
    public static final class_2394 SMOKE = simple("smoke");
    public static final class_2394 FLAME = simple("flame");
}
