// Stand-in for Minecraft 1.21.1's Properties (class_2741): plain working replacement, not the game.
package net.minecraft;

/** The shared block-state properties. */
public final class class_2741 {
    /**
     * Only a few of the game's shared block-state properties are declared in this stub; the game's
     * class has many more.
     */
    private class_2741() {
    }

    /** DOUBLE_BLOCK_HALF (default lower). */
    public static final class_2754<class_2756> field_12533 =
            class_2754.of("half", class_2756.class, class_2756.field_12607, class_2756.field_12609);
    public static final class_2754<class_2756> DOUBLE_BLOCK_HALF = field_12533;
    public static final class_2753 HORIZONTAL_FACING =
            class_2753.of("facing", class_2350.NORTH, class_2350.SOUTH, class_2350.WEST, class_2350.EAST);
    public static final class_2754<class_2742> BED_PART = class_2754.of("part", class_2742.class);
    public static final class_2746 OCCUPIED = class_2746.of("occupied");
    public static final class_2746 LIT = class_2746.of("lit");
    public static final class_2746 OPEN = class_2746.of("open");
    public static final class_2746 WATERLOGGED = class_2746.of("waterlogged");
}
