// Stand-in for Minecraft 1.21.1's FarmlandBlock (class_2344): plain working replacement, not the game.
package net.minecraft;

/** Farmland: a living thing landing on it after a fall of more than half a block turns it to dirt. */
public class class_2344 extends class_2248 {
    public class_2344() {
        super();
    }

    /** onLandedUpon: the game's random check is replaced by "always". */
    @Override
    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
        if (!world.field_9236 && fallDistance > 0.5F && entity instanceof class_1309) {
            class_2344.method_10125(entity, state, world, pos);
        }
        super.method_9554(world, state, pos, entity, fallDistance);
    }

    /** setToDirt */
    public static void method_10125(class_1297 entity, class_2680 state, class_1937 world, class_2338 pos) {
        world.method_8652(pos, class_2246.DIRT.method_9564(), 3);
    }
}
