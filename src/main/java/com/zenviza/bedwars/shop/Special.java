package com.zenviza.bedwars.shop;

import com.zenviza.bedwars.util.ItemData;

import java.util.Locale;

import net.minecraft.class_1799;

/**
 * A special behaviour an item can be flagged with. The flag is stored on the stack by id.
 */
public enum Special {
    /**
     * Also stands for a missing or unrecognised flag. Applying NONE removes the tag.
     */
    NONE("None"),
    WARP_POWDER("Warp Powder"),
    TRAP("Trap"),
    MAGNET_SHOES("Magnet Shoes"),
    TRACKER("Tracker"),
    RESCUE_PLATFORM("Rescue Platform"),
    ARROW_BLOCKER("Arrow Blocker"),
    PROTECTION_WALL("Protection Wall"),
    GOLEM("Golem"),
    TNT_SHEEP("TNT Sheep"),
    THROWABLE_FIREBALL("Throwable Fireball");

    /** The item data key a flagged stack stores its special's id under. */
    public static final String TAG = "BedWarsSpecial";

    public final String display;

    Special(String display) {
        this.display = display;
    }

    /**
     * The stored form is the lowercased constant name, e.g. TNT_SHEEP gives "tnt_sheep". Renaming
     * a constant orphans stacks already flagged.
     */
    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * Matching ignores case. Unknown ids and null give NONE, never null.
     */
    public static Special byId(String id) {
        if (id == null) return NONE;
        for (Special s : values()) if (s.id().equalsIgnoreCase(id)) return s;
        return NONE;
    }

    /** The special this stack is flagged with, or NONE when it carries no known flag. */
    public static Special of(class_1799 stack) {
        // An empty stack counts as NONE without its item data being read.
        if (stack.method_7960()) return NONE;
        String id = ItemData.getString(stack, TAG);
        return id == null ? NONE : byId(id);
    }

    /** Writes this special onto the stack, or removes the flag for NONE. */
    public void apply(class_1799 stack) {
        if (this == NONE) ItemData.remove(stack, TAG);
        else ItemData.putString(stack, TAG, id());
    }
}
