// Stand-in for Minecraft 1.21.1's BedBlock (class_2244): plain working replacement, not the game.
package net.minecraft;

/**
 * A bed: two halves, the foot (where it was placed) and the head one block further in the
 * facing direction. Using it in the overworld sets the player's spawn point.
 */
public class class_2244 extends class_2383 {
    public static final class_2754<class_2742> PART = class_2741.BED_PART;
    public static final class_2746 OCCUPIED = class_2741.OCCUPIED;

    private final String color;

    public class_2244(String color) {
        super(PART, OCCUPIED);
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    /** getOppositePartDirection: from this half towards the other half. */
    public static class_2350 method_24163(class_2680 state) {
        class_2350 facing = state.method_11654(field_11177);
        return state.method_11654(PART) == class_2742.FOOT ? facing : facing.method_10153();
    }

    /** The position of the head half of the bed with this half at pos. */
    public static class_2338 headPos(class_2338 pos, class_2680 state) {
        return state.method_11654(PART) == class_2742.HEAD ? pos : pos.method_10093(state.method_11654(field_11177));
    }

    /** The foot goes at the placement position with the head beyond it, in the player's facing. */
    @Override
    public class_2680 getPlacementState(class_1750 ctx) {
        class_2350 facing = ctx.getHorizontalPlayerFacing();
        class_2338 head = ctx.method_8037().method_10093(facing);
        class_1937 world = ctx.method_8045();
        if (!world.method_8477(head) || !world.method_8320(head).isReplaceable()) return null;
        return method_9564().with(field_11177, facing).with(PART, class_2742.FOOT);
    }

    /** Adds the head half. */
    @Override
    public void onPlaced(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        if (state.method_11654(PART) != class_2742.FOOT) return;
        class_2338 head = pos.method_10093(state.method_11654(field_11177));
        world.method_8652(head, state.with(PART, class_2742.HEAD), 3);
    }

    /** When one half goes, the other half goes too. */
    @Override
    public void onStateReplaced(class_1937 world, class_2338 pos, class_2680 state, class_2680 newState) {
        if (newState.method_26204() == this) return;
        class_2338 other = pos.method_10093(method_24163(state));
        class_2680 otherState = world.method_8320(other);
        if (otherState.method_26204() == this && otherState.method_11654(PART) != state.method_11654(PART)
                && otherState.method_11654(field_11177) == state.method_11654(field_11177)) {
            world.method_8652(other, class_2246.field_10124.method_9564(), 35);
        }
    }

    /** onUse: in the overworld the bed becomes the player's spawn point. */
    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.method_27983() != class_1937.field_25179) return class_1269.field_5811;
        if (player instanceof class_3222 sp) {
            sp.method_26284(world.method_27983(), headPos(pos, state), player.method_36454(), false, false);
            sp.method_7353(class_2561.method_43470("Respawn point set"), false);
        }
        return class_1269.field_5812;
    }
}
