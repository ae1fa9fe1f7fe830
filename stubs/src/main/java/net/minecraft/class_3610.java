// Stand-in for Minecraft 1.21.1's FluidState (class_3610): plain working replacement, not the game.
package net.minecraft;

/** The fluid a block holds: none, water or lava. */
public final class class_3610 {
    public static final class_3610 EMPTY = new class_3610("empty");
    public static final class_3610 WATER = new class_3610("water");
    public static final class_3610 LAVA = new class_3610("lava");

    private final String fluid;

    private class_3610(String fluid) {
        this.fluid = fluid;
    }

    /** isEmpty */
    public boolean method_15769() {
        return this == EMPTY;
    }

    public String fluidName() {
        return fluid;
    }

    @Override
    public String toString() {
        return fluid;
    }
}
