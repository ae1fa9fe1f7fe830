// Stand-in for Minecraft 1.21.1's Block (class_2248): plain working replacement, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A kind of block: its properties, its canonical states and its behaviour hooks. The world
 * stand-in calls the plain hooks ({@link #onBlockAdded}, {@link #neighborUpdate},
 * {@link #createBlockEntity}); block items call {@link #getPlacementState} and {@link #onPlaced}.
 */
public class class_2248 {
    private final List<class_2769<?>> properties;
    private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> states = new HashMap<>();
    private class_2680 defaultState;
    private boolean air;
    private boolean replaceable;
    private boolean blastProof;
    private class_3610 fluid = class_3610.EMPTY;
    private java.util.function.BiFunction<class_2338, class_2680, class_2586> blockEntityFactory;
    /** "minecraft:name", set when registered in class_2246. */
    String registeredId;
    /** The item of this block (set when its block item is made). */
    class_1792 item;

    public class_2248(class_2769<?>... properties) {
        this.properties = List.of(properties);
        Map<class_2769<?>, Comparable<?>> def = new LinkedHashMap<>();
        for (class_2769<?> p : this.properties) def.put(p, p.getValues().get(0));
        this.defaultState = stateFor(def);
    }

    /** Marks this block as air (also replaceable). */
    public class_2248 markAir() {
        this.air = true;
        this.replaceable = true;
        return this;
    }

    /** Marks this block as replaceable by a placement (fluids, fire, plants). */
    public class_2248 markReplaceable() {
        this.replaceable = true;
        return this;
    }

    /** Marks this block as never broken by explosions (bedrock, obsidian...). */
    public class_2248 markBlastProof() {
        this.blastProof = true;
        return this;
    }

    public boolean isBlastProof() {
        return blastProof;
    }

    /** Gives this block a fluid (it is replaceable too). */
    public class_2248 withFluid(class_3610 fluid) {
        this.fluid = fluid;
        this.replaceable = true;
        return this;
    }

    /** Gives this block a block entity made by the factory. */
    public class_2248 withBlockEntity(java.util.function.BiFunction<class_2338, class_2680, class_2586> factory) {
        this.blockEntityFactory = factory;
        return this;
    }

    public boolean isAir() {
        return air;
    }

    public boolean isReplaceable() {
        return replaceable;
    }

    public class_3610 getFluid() {
        return fluid;
    }

    final class_2680 stateFor(Map<class_2769<?>, Comparable<?>> values) {
        Map<class_2769<?>, Comparable<?>> ordered = new LinkedHashMap<>();
        for (class_2769<?> p : properties) ordered.put(p, values.get(p));
        return states.computeIfAbsent(ordered, m -> new class_2680(this, m));
    }

    protected final void setDefaultState(class_2680 state) {
        this.defaultState = state;
    }

    /** getDefaultState */
    public class_2680 method_9564() {
        return defaultState;
    }

    public List<class_2769<?>> getProperties() {
        return properties;
    }

    public class_2769<?> getProperty(String name) {
        for (class_2769<?> p : properties) if (p.getName().equals(name)) return p;
        return null;
    }

    /** The registry id, e.g. minecraft:stone. */
    public class_2960 getId() {
        return class_7923.field_41175.method_10221(this);
    }

    public String idString() {
        if (registeredId != null) return registeredId;
        class_2960 id = getId();
        return id == null ? "?" : id.toString();
    }

    /** The block's item, or the air item when it has none. */
    public class_1792 asItem() {
        return item != null ? item : class_1802.field_8162;
    }

    // ---- behaviour hooks ----

    /**
     * The state a block item places, or null when it cannot be placed here. A two-block-high
     * block needs room above; a block with a horizontal facing faces the player.
     */
    public class_2680 getPlacementState(class_1750 ctx) {
        class_2680 state = method_9564();
        if (state.method_28498(class_2741.field_12533)) {
            class_2338 up = ctx.method_8037().method_10084();
            if (!ctx.method_8045().method_8477(up) || !ctx.method_8045().method_8320(up).isReplaceable()) return null;
            state = state.with(class_2741.field_12533, class_2756.field_12607);
        }
        if (state.method_28498(class_2741.HORIZONTAL_FACING)) {
            state = state.with(class_2741.HORIZONTAL_FACING, ctx.getHorizontalPlayerFacing());
        }
        return state;
    }

    /** After a block item placed this block (beds add their head, tall blocks their top half). */
    public void onPlaced(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        if (state.method_28498(class_2741.field_12533) && state.method_11654(class_2741.field_12533) == class_2756.field_12607) {
            world.method_8652(pos.method_10084(), state.with(class_2741.field_12533, class_2756.field_12609), 3);
        }
    }

    /** After the world stored this state at pos (replacing oldState). */
    public void onBlockAdded(class_1937 world, class_2338 pos, class_2680 state, class_2680 oldState) {
    }

    /** After the world replaced this block's state at pos by newState: a two-block-high block loses its other half. */
    public void onStateReplaced(class_1937 world, class_2338 pos, class_2680 state, class_2680 newState) {
        if (newState.method_26204() == this || !state.method_28498(class_2741.field_12533)) return;
        boolean lower = state.method_11654(class_2741.field_12533) == class_2756.field_12607;
        class_2338 other = lower ? pos.method_10084() : pos.method_10074();
        class_2680 otherState = world.method_8320(other);
        if (otherState.method_26204() == this && otherState.method_11654(class_2741.field_12533) != state.method_11654(class_2741.field_12533)) {
            world.method_8652(other, class_2246.field_10124.method_9564(), 35);
        }
    }

    /** A neighbour of pos (at fromPos) changed. */
    public void neighborUpdate(class_1937 world, class_2338 pos, class_2680 state, class_2338 fromPos) {
    }

    /** The block entity this block keeps, or null. */
    public class_2586 createBlockEntity(class_2338 pos, class_2680 state) {
        return blockEntityFactory == null ? null : blockEntityFactory.apply(pos, state);
    }

    /** onLandedUpon: an entity fell onto this block. The entity's own fall damage is not handled here. */
    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
    }

    /** onUse: a player used (right-clicked) this block; a block holding 27 slots (a chest) opens them. */
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.method_8321(pos) instanceof class_1263 inv && inv.method_5439() == 27) {
            class_2561 title = class_2561.method_43470(asItem().displayName());
            player.method_17355(new class_747((syncId, playerInv, p) -> class_1707.method_19245(syncId, playerInv, inv), title));
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    /** Every state of this block (all combinations of its property values). */
    public List<class_2680> getStates() {
        List<class_2680> out = new ArrayList<>();
        out.add(defaultState);
        for (class_2769<?> p : properties) {
            List<class_2680> next = new ArrayList<>();
            for (class_2680 s : out) for (Object v : p.getValues()) next.add(withRaw(s, p, v));
            out = next;
        }
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_2680 withRaw(class_2680 s, class_2769 p, Object v) {
        return s.with(p, (Comparable) v);
    }

    @Override
    public String toString() {
        return "Block{" + idString() + "}";
    }
}
