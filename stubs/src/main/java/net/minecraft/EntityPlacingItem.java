// Stand-in for Minecraft 1.21.1's armour stand and item frame items: plain working replacement, not the game.
package net.minecraft;

/** An item that, used on a block face, puts its entity into the free block beside that face. */
public class EntityPlacingItem extends class_1792 {
    private final class_1299<?> type;

    public EntityPlacingItem(class_1299<?> type, int maxCount) {
        super(maxCount);
        this.type = type;
    }

    /** useOnBlock: places the entity and uses up one item. */
    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 world = ctx.method_8045();
        class_2338 at = ctx.method_8037().method_10093(ctx.getSide());
        if (!world.method_8320(at).isReplaceable()) return class_1269.field_5814;
        class_1297 e = type.method_5883(world);
        e.method_5808(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5, 0.0F, 0.0F);
        world.method_8649(e);
        if (!ctx.isCreative()) ctx.getStack().method_7934(1);
        return class_1269.field_5812;
    }
}
