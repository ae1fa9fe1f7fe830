// Stand-in for Minecraft 1.21.1's NbtDouble (class_2489): plain working replacement, not the game.
package net.minecraft;

public final class class_2489 extends class_2514 {
    private final double value;

    private class_2489(double value) { this.value = value; }

    /** of(value) */
    public static class_2489 of(double value) { return new class_2489(value); }

    public double value() { return value; }

    @Override
    public Number numberValue() { return value; }

    @Override
    public byte getType() { return DOUBLE_TYPE; }

    @Override
    public String toString() { return value + "d"; }
}
