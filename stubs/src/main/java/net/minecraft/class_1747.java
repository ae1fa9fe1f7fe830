// Stand-in for Minecraft 1.21.1's BlockItem (class_1747): plain working replacement, not the game.
package net.minecraft;

/** An item that places a block (and, for signs, a wall variant when used on the side of a block). */
public class class_1747 extends class_1792 {
    private final class_2248 block;
    private final class_2248 wallBlock;

    public class_1747(class_2248 block) {
        this(block, null, 64);
    }

    public class_1747(class_2248 block, int maxCount) {
        this(block, null, maxCount);
    }

    public class_1747(class_2248 block, class_2248 wallBlock, int maxCount) {
        super(maxCount);
        this.block = block;
        this.wallBlock = wallBlock;
        if (block.item == null) block.item = this;
        if (wallBlock != null && wallBlock.item == null) wallBlock.item = this;
    }

    public class_2248 getBlock() {
        return block;
    }

    /** useOnBlock: places the block. */
    @Override
    public class_1269 method_7884(class_1838 ctx) {
        return place(new class_1750(ctx));
    }

    /** Works out the state for the placement, places it and uses up one item. */
    public class_1269 place(class_1750 ctx) {
        if (!ctx.canPlace()) return class_1269.field_5814;
        class_2680 state = null;
        if (wallBlock != null && ctx.getSide().isHorizontal()) state = wallBlock.getPlacementState(ctx);
        if (state == null) state = block.getPlacementState(ctx);
        if (state == null) return class_1269.field_5814;
        if (!method_7708(ctx, state)) return class_1269.field_5814;
        class_1799 stack = ctx.getStack();
        if (stack != null && !ctx.isCreative()) stack.method_7934(1);
        return class_1269.field_5812;
    }

    /**
     * place: sets the state through the world's setBlockState; the block then adds its other
     * part if it has one (a bed's head, the top half of a two-block-high block).
     */
    public boolean method_7708(class_1750 ctx, class_2680 state) {
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        if (!world.method_8652(pos, state, 11)) return false;
        class_2680 placed = world.method_8320(pos);
        if (placed.method_26204() == state.method_26204()) {
            placed.method_26204().onPlaced(world, pos, placed, ctx.method_8036(), ctx.getStack());
        }
        return true;
    }
}
