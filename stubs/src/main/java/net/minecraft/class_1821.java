// Stand-in for Minecraft 1.21.1's ShovelItem (class_1821): plain working replacement, not the game.
package net.minecraft;

/** A shovel: flattens grass and dirt into a path when the block above is air. */
public class class_1821 extends class_1792 {
    public class_1821() {
        super(1);
    }

    /** useOnBlock: makes a path. */
    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        class_2248 b = world.method_8320(pos).method_26204();
        boolean flattens = b == class_2246.GRASS_BLOCK || b == class_2246.DIRT || b == class_2246.COARSE_DIRT
                || b == class_2246.PODZOL || b == class_2246.MYCELIUM;
        if (!flattens || ctx.getSide() == class_2350.DOWN || !world.method_8320(pos.method_10084()).method_26215()) {
            return class_1269.field_5811;
        }
        world.method_8652(pos, class_2246.DIRT_PATH.method_9564(), 11);
        return class_1269.field_5812;
    }
}
