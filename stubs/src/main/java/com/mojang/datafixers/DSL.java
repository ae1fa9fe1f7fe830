// Stand-in for DataFixerUpper's DSL: plain working replacement, not the library.
package com.mojang.datafixers;

/** Only the type reference part: names of the data types a fixer knows. */
public interface DSL {
    /** A named data type (e.g. "item_stack"). */
    interface TypeReference {
        String typeName();
    }
}
