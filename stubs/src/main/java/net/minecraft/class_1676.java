// Stand-in for Minecraft 1.21.1's ProjectileEntity (class_1676): plain working replacement, not the game.
package net.minecraft;

import java.util.UUID;

/**
 * Something shot or thrown, with an owner. It flies straight by its velocity each tick and calls
 * {@link #method_7488} on the first non-air block or living entity it meets.
 */
public abstract class class_1676 extends class_1297 {
    private UUID ownerUuid;
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void setOwner(class_1297 owner) {
        this.owner = owner;
        this.ownerUuid = owner == null ? null : owner.method_5667();
    }

    /** getOwner */
    public class_1297 method_24921() {
        if (owner != null && !owner.method_31481()) return owner;
        if (ownerUuid != null && world instanceof class_3218 sw) {
            owner = sw.method_14190(ownerUuid);
            return owner;
        }
        return owner;
    }

    /** onCollision: what happens on a hit (plain projectiles just stop). */
    protected void method_7488(class_239 hitResult) {
    }

    /** Moves along the velocity in small steps; true if something was hit (and handled). */
    protected boolean moveAndCollide() {
        class_243 v = getVelocity();
        double len = v.length();
        if (len < 1.0E-7 || world == null) return false;
        int steps = Math.max(1, (int) Math.ceil(len / 0.25));
        class_243 step = v.method_1021(1.0 / steps);
        for (int i = 0; i < steps; i++) {
            class_243 next = method_19538().method_1019(step);
            class_2338 bp = class_2338.method_49638(next);
            if (!world.method_8320(bp).method_26215()) {
                class_2350 side = sideHit(step);
                method_7488(new class_3965(next, side, bp, false));
                return true;
            }
            class_1297 hitEntity = findEntityAt(next);
            method_5814(next.field_1352, next.field_1351, next.field_1350);
            if (hitEntity != null) {
                method_7488(new class_3966(hitEntity));
                return true;
            }
        }
        return false;
    }

    /** The face of the block that a movement along {@code step} runs into. */
    private static class_2350 sideHit(class_243 step) {
        double ax = Math.abs(step.field_1352), ay = Math.abs(step.field_1351), az = Math.abs(step.field_1350);
        if (ax >= ay && ax >= az) return step.field_1352 > 0 ? class_2350.WEST : class_2350.EAST;
        if (ay >= az) return step.field_1351 > 0 ? class_2350.DOWN : class_2350.UP;
        return step.field_1350 > 0 ? class_2350.NORTH : class_2350.SOUTH;
    }

    private class_1297 findEntityAt(class_243 pos) {
        class_238 box = new class_238(pos.field_1352 - 0.5, pos.field_1351 - 0.5, pos.field_1350 - 0.5,
                pos.field_1352 + 0.5, pos.field_1351 + 0.5, pos.field_1350 + 0.5);
        class_1297 own = method_24921();
        for (Object o : world.method_8335(this, box)) {
            if (!(o instanceof class_1309 living) || living == own || !living.method_5805()) continue;
            if (living instanceof class_3222 p && p.field_13974.method_14257() == class_1934.field_9219) continue;
            return living;
        }
        return null;
    }

    @Override
    protected void writeCustomDataToNbt(class_2487 nbt) {
        super.writeCustomDataToNbt(nbt);
        if (ownerUuid != null) nbt.method_10582("Owner", ownerUuid.toString());
    }

    @Override
    protected void readCustomDataFromNbt(class_2487 nbt) {
        super.readCustomDataFromNbt(nbt);
        if (nbt.method_10545("Owner")) {
            try {
                ownerUuid = UUID.fromString(nbt.method_10558("Owner"));
                owner = null;
            } catch (IllegalArgumentException ignored) {
                // keep the owner
            }
        }
    }
}
