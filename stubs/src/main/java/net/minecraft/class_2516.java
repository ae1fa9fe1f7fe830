// Stand-in for Minecraft 1.21.1's NbtShort (class_2516): plain working replacement, not the game.
package net.minecraft;

public final class class_2516 extends class_2514 {
    private final short value;

    private class_2516(short value) { this.value = value; }

    /** of(value) */
    public static class_2516 of(short value) { return new class_2516(value); }

    public short value() { return value; }

    @Override
    public Number numberValue() { return value; }

    @Override
    public byte getType() { return SHORT_TYPE; }

    @Override
    public String toString() { return value + "s"; }
}
