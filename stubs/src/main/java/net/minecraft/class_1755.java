// Stand-in for Minecraft 1.21.1's BucketItem (class_1755): plain working replacement, not the game.
package net.minecraft;

/**
 * A bucket: empty (scoops up water or lava) or holding a fluid block (pours it out). Used in the
 * air, it acts on the block the player looks at.
 */
public class class_1755 extends class_1792 {
    /** The fluid block it pours, or null for the empty bucket. */
    private final class_2248 fluid;

    public class_1755(class_2248 fluid) {
        super(fluid == null ? 16 : 1);
        this.fluid = fluid;
    }

    public class_2248 getFluidBlock() {
        return fluid;
    }

    @Override
    public class_1271<class_1799> use(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 held = user.method_5998(hand);
        class_243 eye = user.method_33571();
        class_243 end = eye.method_1019(user.method_5720().method_1021(user.method_55754()));
        class_239 hit = world.method_17742(new class_3959(eye, end, class_3959.class_3960.field_17559,
                fluid == null ? class_3959.class_242.SOURCE_ONLY : class_3959.class_242.field_1348, user));
        if (!(hit instanceof class_3965 bhit) || hit.method_17783() != class_239.class_240.field_1332) {
            return class_1271.method_22430(held);
        }
        class_2338 pos = bhit.method_17777();
        if (fluid == null) {
            class_2680 state = world.method_8320(pos);
            class_3610 f = state.method_26227();
            if (f.method_15769()) return class_1271.method_22430(held);
            class_1792 filled = f == class_3610.LAVA ? class_1802.LAVA_BUCKET : class_1802.WATER_BUCKET;
            world.method_8652(pos, class_2246.field_10124.method_9564(), 11);
            return class_1271.method_22427(exchangeStack(user, hand, held, new class_1799(filled)));
        }
        class_2338 target = world.method_8320(pos).isReplaceable() ? pos : pos.method_10093(bhit.method_17780());
        if (!world.method_8477(target) || !world.method_8320(target).isReplaceable()) return class_1271.method_22431(held);
        world.method_8652(target, fluid.method_9564(), 11);
        return class_1271.method_22427(exchangeStack(user, hand, held, new class_1799(class_1802.BUCKET)));
    }
}
