// Stand-in for DataFixerUpper's Codec: plain working replacement, not the library.
package com.mojang.serialization;

/** Turns a value into a data format and back. */
public interface Codec<A> {
    <T> T encode(A value, DynamicOps<T> ops);

    <T> A decode(T value, DynamicOps<T> ops);
}
