// Stand-in for Fabric API's ConventionalBlockTags: plain working replacement, not the library.
package net.fabricmc.fabric.api.tag.convention.v2;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/** The shared block tags; only the ones the mod reads. */
public final class ConventionalBlockTags {
    private ConventionalBlockTags() {}

    private static final String[] COLORS = {"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink",
            "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"};

    /** Every full glass block: plain, tinted and the sixteen stained glasses (panes are not glass blocks). */
    public static final class_6862<class_2248> GLASS_BLOCKS = glassBlocks();

    private static class_6862<class_2248> glassBlocks() {
        class_6862<class_2248> tag = class_6862.of(class_7924.BLOCK, class_2960.method_60655("c", "glass_blocks"));
        tag.addIds("minecraft:glass", "minecraft:tinted_glass");
        for (String color : COLORS) tag.addIds("minecraft:" + color + "_stained_glass");
        return tag;
    }
}
