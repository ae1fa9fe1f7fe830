// Stand-in for DataFixerUpper's DataFixer: plain working replacement, not the library.
package com.mojang.datafixers;

import com.mojang.serialization.Dynamic;

/** Upgrades saved data of a type from one data version to another. */
public interface DataFixer {
    <T> Dynamic<T> update(DSL.TypeReference type, Dynamic<T> input, int version, int newVersion);
}
