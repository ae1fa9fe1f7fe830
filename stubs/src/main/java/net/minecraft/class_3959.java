// Stand-in for Minecraft 1.21.1's RaycastContext (class_3959): plain working replacement, not the game.
package net.minecraft;

/** The parameters of a block raycast: from, to, what shape of block counts, whether fluids count. */
public class class_3959 {
    private final class_243 start;
    private final class_243 end;
    private final class_3960 shapeType;
    private final class_242 fluidHandling;
    private final class_1297 entity;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        this.fluidHandling = fluidHandling;
        this.entity = entity;
    }

    public class_243 getStart() { return start; }

    public class_243 getEnd() { return end; }

    public class_3960 getShapeType() { return shapeType; }

    public class_242 getFluidHandling() { return fluidHandling; }

    public class_1297 getEntity() { return entity; }

    /** Whether fluids stop the ray. */
    public boolean includesFluids() {
        return fluidHandling != class_242.field_1348;
    }

    /** Whether the ray stops at this block state (non-air, or a fluid that the handling counts). */
    public boolean stopsAt(class_2680 state) {
        if (state.method_26215()) return false;
        if (!state.method_26227().method_15769()) return fluidHandling != class_242.field_1348;
        return true;
    }

    /** ShapeType */
    public enum class_3960 {
        COLLIDER,
        /** OUTLINE */
        field_17559,
        VISUAL;

        public static final class_3960 OUTLINE = field_17559;
    }

    /** FluidHandling */
    public enum class_242 {
        /** NONE */
        field_1348,
        SOURCE_ONLY,
        ANY;

        public static final class_242 NONE = field_1348;
    }
}
