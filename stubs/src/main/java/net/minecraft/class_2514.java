// Stand-in for Minecraft 1.21.1's AbstractNbtNumber (class_2514): plain working replacement, not the game.
package net.minecraft;

/** A numeric NBT value. */
public abstract class class_2514 implements class_2520 {
    public abstract Number numberValue();

    public long longValue() { return numberValue().longValue(); }
    public int intValue() { return numberValue().intValue(); }
    public short shortValue() { return numberValue().shortValue(); }
    public byte byteValue() { return numberValue().byteValue(); }
    public double doubleValue() { return numberValue().doubleValue(); }
    public float floatValue() { return numberValue().floatValue(); }

    @Override
    public class_2520 copy() { return this; }

    @Override
    public boolean equals(Object o) {
        // Here NaN equals NaN and 0.0 differs from -0.0; the game's float and double tags compare
        // with ==.
        return o != null && o.getClass() == getClass() && numberValue().equals(((class_2514) o).numberValue());
    }

    @Override
    public int hashCode() { return numberValue().hashCode(); }
}
