// Stand-in for Minecraft 1.21.1's Formatting (class_124): plain working replacement, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/** Chat colours and styles, each with its section-sign code. */
public enum class_124 {
    /** BLACK */
    field_1074("black", '0', 0x000000),
    DARK_BLUE("dark_blue", '1', 0x0000AA),
    /** DARK_GREEN */
    field_1077("dark_green", '2', 0x00AA00),
    /** DARK_AQUA */
    field_1062("dark_aqua", '3', 0x00AAAA),
    /** DARK_RED */
    field_1079("dark_red", '4', 0xAA0000),
    /** DARK_PURPLE */
    field_1064("dark_purple", '5', 0xAA00AA),
    /** GOLD */
    field_1065("gold", '6', 0xFFAA00),
    /** GRAY */
    field_1080("gray", '7', 0xAAAAAA),
    /** DARK_GRAY */
    field_1063("dark_gray", '8', 0x555555),
    /** BLUE */
    field_1078("blue", '9', 0x5555FF),
    /** GREEN */
    field_1060("green", 'a', 0x55FF55),
    /** AQUA */
    field_1075("aqua", 'b', 0x55FFFF),
    /** RED */
    field_1061("red", 'c', 0xFF5555),
    /** LIGHT_PURPLE */
    field_1076("light_purple", 'd', 0xFF55FF),
    /** YELLOW */
    field_1054("yellow", 'e', 0xFFFF55),
    /** WHITE */
    field_1068("white", 'f', 0xFFFFFF),
    OBFUSCATED("obfuscated", 'k', null),
    /** BOLD */
    field_1067("bold", 'l', null),
    STRIKETHROUGH("strikethrough", 'm', null),
    UNDERLINE("underline", 'n', null),
    ITALIC("italic", 'o', null),
    RESET("reset", 'r', null);

    public static final char CODE_PREFIX = '\u00a7';

    private final String name;
    private final char code;
    private final Integer colorValue;

    class_124(String name, char code, Integer colorValue) {
        this.name = name;
        this.code = code;
        this.colorValue = colorValue;
    }

    /** getColorValue: RGB, or null for styles. */
    public Integer method_532() { return colorValue; }

    /** getName: lower-case name, e.g. "dark_aqua". */
    public String method_537() { return name; }

    /** isColor */
    public boolean method_543() { return colorValue != null; }

    /** getCode */
    public char method_36145() { return code; }

    public boolean isModifier() { return colorValue == null && this != RESET; }

    /** byName: by name ignoring case, spaces and underscores differences; null when unknown. */
    public static class_124 method_533(String name) {
        if (name == null) return null;
        String wanted = sanitize(name);
        for (class_124 f : values()) if (sanitize(f.name).equals(wanted)) return f;
        return null;
    }

    private static String sanitize(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
    }

    /** By code char (either case); null when unknown. */
    public static class_124 byCode(char c) {
        char lc = Character.toLowerCase(c);
        for (class_124 f : values()) if (f.code == lc) return f;
        return null;
    }

    /** The names of the colours (and optionally the styles). */
    public static Collection<String> getNames(boolean colors, boolean modifiers) {
        List<String> out = new ArrayList<>();
        for (class_124 f : values()) {
            if ((f.method_543() && colors) || (!f.method_543() && modifiers)) out.add(f.name);
        }
        return out;
    }

    /** Removes section-sign codes (the sign and the char after it). */
    public static String strip(String text) {
        if (text == null) return null;
        StringBuilder b = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == CODE_PREFIX) { i++; continue; }
            b.append(c);
        }
        return b.toString();
    }

    /** The code as text, e.g. "§c". */
    @Override
    public String toString() { return "" + CODE_PREFIX + code; }
}
