/*
 * Stores string entries in the compound held under component field_49628 of a class_1799, and
 * turns stacks into SNBT text and back. save and parse both get their registries from
 * registries(), so they need BedWarsMod.server() to return the running server. parse runs the data
 * fixer only on text older than currentDataVersion().
 */
package com.zenviza.bedwars.util;

import com.zenviza.bedwars.BedWarsMod;
import com.mojang.serialization.Dynamic;

import net.minecraft.class_1208;
import net.minecraft.class_155;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2522;
import net.minecraft.class_3551;
import net.minecraft.class_7225;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class ItemData {

    /**
     * Data version of Minecraft 1.20.1, assumed for shop files that carry no dataVersion.
     */
    public static final int FORGE_1_20_1_DATA_VERSION = 3465;

    private ItemData() {}

    public static int currentDataVersion() {
        return class_155.method_16673().method_37912().method_38494();
    }

    // Registry lookup of the running server, used to encode and decode item stacks.
    private static class_7225.class_7874 registries() {
        return BedWarsMod.server().method_30611();
    }


    /**
     * Returns null in two cases: the stack has no field_49628 component, or the key is missing or
     * not stored as NBT type 8 (a string).
     */
    public static String getString(class_1799 stack, String key) {
        class_9279 data = stack.method_57824(class_9334.field_49628);
        if (data == null) return null;
        class_2487 tag = data.method_57461();
        return tag.method_10573(key, 8) ? tag.method_10558(key) : null;
    }

    public static void putString(class_1799 stack, String key, String value) {
        class_9279.method_57452(class_9334.field_49628, stack, compound -> compound.method_10582(key, value));
    }

    public static void remove(class_1799 stack, String key) {
        // Returns early when the component is absent, so the update only runs on stacks that
        // already carry it.
        if (!stack.method_57826(class_9334.field_49628)) return;
        class_9279.method_57452(class_9334.field_49628, stack, compound -> compound.method_10551(key));
    }

    public static String save(class_1799 stack) {
        // When method_7960 is true, the stack is saved as the literal "{}" and the registries are
        // not consulted.
        if (stack.method_7960()) return "{}";
        return stack.method_57358(registries()).toString();
    }

    // Parses an SNBT item, upgrading it with the data fixer when it was saved by an older data version.
    public static class_1799 parse(String snbt, int dataVersion) {
        try {
            class_2487 tag = class_2522.method_10718(snbt);
            int current = currentDataVersion();
            // Text at the current or a newer version is decoded as it is. If 3465 is passed and
            // the current version is higher, the fixer runs over that whole range.
            if (dataVersion < current) {
                tag = (class_2487) class_3551.method_15450().update(class_1208.field_5712, new Dynamic(class_2509.field_11560, tag), dataVersion, current).getValue();
            }
            return class_1799.method_57359(registries(), tag);
        } catch (Exception e) {
            // Any failure, from SNBT syntax through fixing to decoding, is logged with the raw
            // text, and field_8037 is returned instead of throwing.
            BedWarsMod.LOGGER.warn("Couldn't read an item: {} ({})", snbt, e.getMessage());
            return class_1799.field_8037;
        }
    }
}
