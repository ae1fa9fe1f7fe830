package com.zenviza.bedwars.config;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

/** A resource that spawns on spawners. */
public class ResourceType {

    public final String name;            // the name
    public String itemId;                // which item it is
    public double interval;             // seconds between drops
    public class_124 color;             // the color of the name
    public double spread;

    public ResourceType(String name, String itemId, double interval, class_124 color, double spread) {
        this.name = name;
        this.itemId = itemId;
        this.interval = interval;
        this.color = color;
        this.spread = spread;
    }

    /** the item; a fallback item when the id is unknown. */
    public class_1792 item() {
        // An id that can't be parsed or isn't registered falls back to field_8077 instead of
        // throwing, so a typo in resources.json still gives an item.
        class_2960 id = class_2960.method_12829(itemId);
        if (id == null || !class_7923.field_41178.method_10250(id)) return class_1802.field_8077;
        return class_7923.field_41178.method_10223(id);
    }

    public String displayName() {
        // Needs a non-empty name. Example: "bronze" becomes "Bronze". The rest stays as stored,
        // which Resources keeps lower-case when loading.
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /** An item of this resource, with the nice name. */
    public class_1799 stack(int amount) {
        class_1799 s = new class_1799(item(), amount);
        s.method_57379(class_9334.field_49631,
                class_2561.method_43470(displayName()).method_27694(st -> st.method_10978(false).method_10977(color)));
        return s;
    }

    /** The nice name, in the color. */
    public class_5250 coloredName() {
        return class_2561.method_43470(displayName()).method_27692(color);
    }
}
