// Stand-in for Minecraft 1.21.1's HitResult (class_239): plain working replacement, not the game.
package net.minecraft;

/** What a ray hit: nothing, a block or an entity, and where. */
public abstract class class_239 {
    protected final class_243 pos;

    protected class_239(class_243 pos) {
        this.pos = pos;
    }

    /** getType */
    public abstract class_240 method_17783();

    /** The point that was hit. */
    public class_243 getPos() {
        return pos;
    }

    /** HitResult.Type */
    public enum class_240 {
        /** MISS */
        field_1333,
        /** BLOCK */
        field_1332,
        /** ENTITY */
        field_1331;

        public static final class_240 MISS = field_1333;
        public static final class_240 BLOCK = field_1332;
        public static final class_240 ENTITY = field_1331;
    }
}
