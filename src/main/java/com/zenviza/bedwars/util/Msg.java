/*
 * Turns strings with & color codes into chat text, puts the [BedWars] prefix in front, and sends
 * action-bar and title messages to a class_3222. The string helpers all go through c.
 */
package com.zenviza.bedwars.util;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;

public final class Msg {

    private Msg() {}

    public static class_5250 c(String text) {
        // Only an & followed by 0-9, a-f, k-o or r, in either case, becomes §. For example,
        // "&cBed" becomes "§cBed", "&x" stays as it is, and null yields empty text.
        return class_2561.method_43470(text == null ? "" :
                text.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1"));
    }

    public static class_5250 prefix() {
        return c("&f[&cBed&fWars] ");
    }

    public static class_5250 p(String text) {
        return prefix().method_10852(c(text));
    }

    public static class_5250 good(String text)  {
        return p("&a" + text);
    }

    public static class_5250 error(String text) {
        return p("&c" + text);
    }

    public static void actionbar(class_3222 player, class_2561 message) {
        player.method_7353(message, true);
    }

    public static void title(class_3222 player, class_2561 title, class_2561 subtitle, int fadeIn, int stay, int fadeOut) {
        // The timings and the subtitle are sent before the title, so they are already set when the
        // title packet arrives. A null title or subtitle becomes empty text.
        player.field_13987.method_14364(new class_5905(fadeIn, stay, fadeOut));
        player.field_13987.method_14364(new class_5903(subtitle == null ? class_2561.method_43473() : subtitle));
        player.field_13987.method_14364(new class_5904(title == null ? class_2561.method_43473() : title));
    }

    public static void title(class_3222 player, String title, String subtitle) {
        title(player, c(title), c(subtitle), 0, 20, 0);
    }

    public static String time(long seconds) {
        // Negative input clamps to 00:00. Minutes are never folded into hours, so 125 gives
        // "02:05" and 3600 gives "60:00".
        seconds = Math.max(0, seconds);
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String colorCode(class_124 format) {
        return "\u00a7" + format.method_36145();
    }
}
