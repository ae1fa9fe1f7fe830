// Stand-in for Minecraft 1.21.1's FallingBlock (class_2346): plain working replacement, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

/**
 * Sand, gravel, concrete powder: with air (or anything replaceable) below, the block drops to the
 * first solid block below; the landing place is set first, then the old place becomes air, both
 * through setBlockState so the neighbours are told.
 *
 * <p>It drops at once when a player places it ({@link #onPlaced}) and when its support goes (a
 * neighbour update). A state set directly (setblock, a restore of many blocks) is checked at the
 * end of the current server tick, so a column set from the top down does not collapse half-way.
 */
public class class_2346 extends class_2248 {
    private static final Map<String, Pending> PENDING = new LinkedHashMap<>();

    private record Pending(class_1937 world, class_2338 pos) {
    }

    static {
        ServerTickEvents.END_SERVER_TICK.register(server -> fallPending());
    }

    public class_2346(class_2769<?>... properties) {
        super(properties);
    }

    @Override
    public void onPlaced(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        tryFall(world, pos);
    }

    @Override
    public void onBlockAdded(class_1937 world, class_2338 pos, class_2680 state, class_2680 oldState) {
        synchronized (PENDING) {
            PENDING.put(world.method_27983() + "@" + pos.method_23854(), new Pending(world, pos.method_10062()));
        }
    }

    @Override
    public void neighborUpdate(class_1937 world, class_2338 pos, class_2680 state, class_2338 fromPos) {
        tryFall(world, pos);
    }

    /** Drops every falling block set directly since the last check that is not held up. */
    public static void fallPending() {
        List<Pending> todo;
        synchronized (PENDING) {
            if (PENDING.isEmpty()) return;
            todo = new ArrayList<>(PENDING.values());
            PENDING.clear();
        }
        // lowest first, so a column lands in order
        todo.sort((a, b) -> Integer.compare(a.pos().method_10264(), b.pos().method_10264()));
        for (Pending p : todo) {
            if (p.world().method_8320(p.pos()).method_26204() instanceof class_2346 fb) fb.tryFall(p.world(), p.pos());
        }
    }

    public static boolean canFallThrough(class_2680 state) {
        return state.isReplaceable();
    }

    /** Drops the falling block at pos if nothing holds it up. */
    public void tryFall(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (state.method_26204() != this) return;
        class_2338 below = pos.method_10074();
        if (!world.method_8477(below) || !canFallThrough(world.method_8320(below))) return;
        class_2338 p = below;
        while (world.method_8477(p.method_10074()) && canFallThrough(world.method_8320(p.method_10074()))) {
            p = p.method_10074();
        }
        if (!world.method_8477(p.method_10074())) {
            // fell out of the world
            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            return;
        }
        world.method_8652(p, state, 3);
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }
}
