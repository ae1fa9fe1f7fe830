// Stand-in for Minecraft 1.21.1's TypeReferences (class_1208): plain working replacement, not the game.
package net.minecraft;

import com.mojang.datafixers.DSL;

/** Names of the data types the data fixer knows. */
public final class class_1208 {
    private class_1208() {}

    /** ITEM_STACK */
    public static final DSL.TypeReference field_5712 = of("item_stack");

    private static DSL.TypeReference of(String name) {
        return new DSL.TypeReference() {
            @Override public String typeName() { return name; }
            @Override public String toString() { return "@" + name; }
        };
    }
}
