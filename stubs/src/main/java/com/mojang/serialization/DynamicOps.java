// Stand-in for DataFixerUpper's DynamicOps: plain working replacement, not the library.
package com.mojang.serialization;

/** How to build and read values of one data format (here NBT: net.minecraft.class_2509). */
public interface DynamicOps<T> {
    T empty();

    T createString(String value);

    T createInt(int value);

    /** Converts a value of this format into another format. */
    <U> U convertTo(DynamicOps<U> outOps, T input);
}
