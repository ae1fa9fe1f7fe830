/*
 * Lists the sixteen team colors, each pairing a dye with a chat formatting. It derives an id, an
 * RGB value and a wool item from these. colorize maps an item to the same item in this team's
 * color: it swaps a leading dye name in the item id, or maps a few uncolored base items to their
 * dyed forms. It uses the new item only if the registry contains it, and finally sets an RGB
 * component on items in one tag.
 */
package com.zenviza.bedwars.arena;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_7923;
import net.minecraft.class_9282;
import net.minecraft.class_9334;

/** Game team colors: chat, dye and wool. */
public enum TeamColor {
    WHITE(class_1767.field_7952, class_124.field_1068),
    ORANGE(class_1767.field_7946, class_124.field_1065),
    /**
     * MAGENTA and PINK share one chat formatting, as do ORANGE and BROWN, so those team names look
     * alike in chat.
     */
    MAGENTA(class_1767.field_7958, class_124.field_1076),
    LIGHT_BLUE(class_1767.field_7951, class_124.field_1075),
    YELLOW(class_1767.field_7947, class_124.field_1054),
    LIME(class_1767.field_7961, class_124.field_1060),
    PINK(class_1767.field_7954, class_124.field_1076),
    GRAY(class_1767.field_7944, class_124.field_1063),
    LIGHT_GRAY(class_1767.field_7967, class_124.field_1080),
    CYAN(class_1767.field_7955, class_124.field_1062),
    PURPLE(class_1767.field_7945, class_124.field_1064),
    BLUE(class_1767.field_7966, class_124.field_1078),
    BROWN(class_1767.field_7957, class_124.field_1065),
    GREEN(class_1767.field_7942, class_124.field_1077),
    RED(class_1767.field_7964, class_124.field_1061),
    BLACK(class_1767.field_7963, class_124.field_1074);

    public final class_1767 dye;
    public final class_124 chat;

    TeamColor(class_1767 dye, class_124 chat) {
        this.dye = dye;
        this.chat = chat;
    }

    /** Config id (lowercase). */
    public String id() {
        // The lowercase constant name, for example "light_blue". byId and ArenaTeam's saved tags
        // depend on it, so renaming a constant changes stored data.
        return this.name().toLowerCase(Locale.ROOT);
    }

    /** RGB of the team dye. */
    public int rgb() {
        // Masks off everything above the low 24 bits, keeping only red, green and blue.
        return this.dye.method_7787() & 0xFFFFFF;
    }

    public class_1792 wool() {
        // Builds the item id from the dye name plus "_wool" with method_60656. For RED this is
        // "red_wool".
        return class_7923.field_41178.method_10223(class_2960.method_60656(this.dye.method_7792() + "_wool"));
    }

    public static TeamColor byId(String id) {
        // Matching ignores case. A null or unknown id returns null, because equalsIgnoreCase(null)
        // is false.
        for (TeamColor c : values()) if (c.id().equalsIgnoreCase(id)) return c;
        return null;
    }

    /** Copy of stack dyed with this team color. */
    public class_1799 colorize(class_1799 stack) {
        // s starts as a copy, so the caller's stack is never changed; it is replaced only when a
        // dyed item exists, and the new stack keeps the count and components of the old one.
        class_1799 s = stack.method_7972();
        class_2960 key = class_7923.field_41178.method_10221(s.method_7909());
        if (key != null) {
            class_1792 dyed = null;
            String path = key.method_12832();
            String newPath = null;
            // longest dye names first
            class_1767[] byLen = Arrays.stream(class_1767.values())
                    .sorted(Comparator.<class_1767>comparingInt(d -> d.method_7792().length()).reversed()).toArray(class_1767[]::new);
            // Dye names are tried longest first, so the longest matching prefix is the one swapped
            // out. For example, "red_wool" on BLUE becomes "blue_wool".
            for (class_1767 d : byLen) {
                String prefix = d.method_7792() + "_";
                if (path.startsWith(prefix)) {
                    newPath = this.dye.method_7792() + "_" + path.substring(prefix.length());
                    break;
                }
            }
            // Items with no dye prefix are only recolored if their path is listed here. For
            // example, "glass" on RED becomes "red_stained_glass".
            if (newPath == null) {
                newPath = switch (path) {
                    case "glass" -> this.dye.method_7792() + "_stained_glass";
                    case "glass_pane" -> this.dye.method_7792() + "_stained_glass_pane";
                    case "terracotta" -> this.dye.method_7792() + "_terracotta";
                    case "shulker_box" -> this.dye.method_7792() + "_shulker_box";
                    case "candle" -> this.dye.method_7792() + "_candle";
                    default -> null;
                };
            }
            if (newPath != null) {
                // The original namespace is kept. An id that is not in the registry leaves the
                // item unchanged.
                class_2960 colored = class_2960.method_60655(key.method_12836(), newPath);
                if (class_7923.field_41178.method_10250(colored)) dyed = class_7923.field_41178.method_10223(colored);
                if (dyed != null) s = new class_1799(class_7923.field_41178.method_47983(dyed), s.method_7947(), s.method_57380());
            }
        }
        // Whether or not the item was swapped, any item in this tag gets the team RGB set through
        // the component, with true as its second argument.
        if (s.method_31573(class_3489.field_48803))
            s.method_57379(class_9334.field_49644, new class_9282(this.rgb(), true));
        return s;
    }
}
