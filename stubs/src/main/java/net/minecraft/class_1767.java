// Stand-in for Minecraft 1.21.1's DyeColor (class_1767): plain working replacement, not the game.
package net.minecraft;

/** The 16 dye colours. */
public enum class_1767 {
    /** WHITE */
    field_7952(0, "white", 0xF9FFFE, class_124.field_1068),
    /** ORANGE */
    field_7946(1, "orange", 0xF9801D, class_124.field_1065),
    /** MAGENTA */
    field_7958(2, "magenta", 0xC74EBD, class_124.field_1076),
    /** LIGHT_BLUE */
    field_7951(3, "light_blue", 0x3AB3DA, class_124.field_1075),
    /** YELLOW */
    field_7947(4, "yellow", 0xFED83D, class_124.field_1054),
    /** LIME */
    field_7961(5, "lime", 0x80C71F, class_124.field_1060),
    /** PINK */
    field_7954(6, "pink", 0xF38BAA, class_124.field_1076),
    /** GRAY */
    field_7944(7, "gray", 0x474F52, class_124.field_1063),
    /** LIGHT_GRAY */
    field_7967(8, "light_gray", 0x9D9D97, class_124.field_1080),
    /** CYAN */
    field_7955(9, "cyan", 0x169C9C, class_124.field_1062),
    /** PURPLE */
    field_7945(10, "purple", 0x8932B8, class_124.field_1064),
    /** BLUE */
    field_7966(11, "blue", 0x3C44AA, class_124.field_1078),
    /** BROWN */
    field_7957(12, "brown", 0x835432, class_124.field_1065),
    /** GREEN */
    field_7942(13, "green", 0x5E7C16, class_124.field_1077),
    /** RED */
    field_7964(14, "red", 0xB02E26, class_124.field_1061),
    /** BLACK */
    field_7963(15, "black", 0x1D1D21, class_124.field_1074);

    private final int id;
    private final String name;
    private final int entityColor;
    private final class_124 chatColor;

    class_1767(int id, String name, int rgb, class_124 chatColor) {
        this.id = id;
        this.name = name;
        this.entityColor = 0xFF000000 | rgb;
        this.chatColor = chatColor;
    }

    public int getId() { return id; }

    /** getName: e.g. "light_blue". */
    public String method_7792() { return name; }

    /** getEntityColor: ARGB with full alpha. */
    public int method_7787() { return entityColor; }

    /** A chat colour close to this dye. */
    public class_124 chatColor() { return chatColor; }

    /** By name (e.g. "light_blue"), or null. */
    public static class_1767 byName(String name) {
        for (class_1767 d : values()) if (d.name.equalsIgnoreCase(name)) return d;
        return null;
    }

    public static class_1767 byId(int id) {
        for (class_1767 d : values()) if (d.id == id) return d;
        return field_7952;
    }

    @Override
    public String toString() { return name; }
}
