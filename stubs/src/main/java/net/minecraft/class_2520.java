// Stand-in for Minecraft 1.21.1's NbtElement (class_2520): plain working replacement, not the game.
package net.minecraft;

/** An NBT value. toString() gives SNBT that class_2522 reads back. */
public interface class_2520 {
    byte END_TYPE = 0;
    byte BYTE_TYPE = 1;
    byte SHORT_TYPE = 2;
    byte INT_TYPE = 3;
    byte LONG_TYPE = 4;
    byte FLOAT_TYPE = 5;
    byte DOUBLE_TYPE = 6;
    byte BYTE_ARRAY_TYPE = 7;
    byte STRING_TYPE = 8;
    byte LIST_TYPE = 9;
    byte COMPOUND_TYPE = 10;
    byte INT_ARRAY_TYPE = 11;
    byte LONG_ARRAY_TYPE = 12;
    /** Matches any number type in contains(key, type). */
    int NUMBER_TYPE = 99;

    /** The type id (1 byte .. 12 long array). */
    byte getType();

    /** A deep copy (immutable values may return themselves). */
    class_2520 copy();

    /** The string content for strings, SNBT for everything else. */
    default String asString() { return toString(); }
}
