// Stand-in for Minecraft 1.21.1's HoeItem (class_1794): plain working replacement, not the game.
package net.minecraft;

/** A hoe: tills dirt, grass and paths into farmland when the block above is air. */
public class class_1794 extends class_1792 {
    public class_1794() {
        super(1);
    }

    /** useOnBlock: tills the block. */
    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        class_2680 state = world.method_8320(pos);
        class_2248 b = state.method_26204();
        class_2248 result = null;
        if (b == class_2246.DIRT || b == class_2246.GRASS_BLOCK || b == class_2246.DIRT_PATH) result = class_2246.FARMLAND;
        else if (b == class_2246.COARSE_DIRT) result = class_2246.DIRT;
        if (result == null || ctx.getSide() == class_2350.DOWN || !world.method_8320(pos.method_10084()).method_26215()) {
            return class_1269.field_5811;
        }
        world.method_8652(pos, result.method_9564(), 11);
        return class_1269.field_5812;
    }
}
