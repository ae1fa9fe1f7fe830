// Stand-in for Minecraft 1.21.1's EntityNavigation (class_1408): plain working replacement, not the game.
package net.minecraft;

/** Walks a mob straight toward an entity, one step per tick (no path finding). */
public class class_1408 {
    /** Blocks moved per tick at speed 1. */
    public static final double STEP = 0.25;

    protected final class_1308 mob;
    private class_1297 target;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    /** startMovingTo: heads for the entity; false if there is nothing to head for. */
    public boolean method_6335(class_1297 entity, double speed) {
        if (entity == null || entity.method_31481() || entity.method_37908() != mob.method_37908()) return false;
        this.target = entity;
        this.speed = speed;
        return true;
    }

    public void stop() {
        target = null;
    }

    public boolean isIdle() {
        return target == null;
    }

    public class_1297 getTargetEntity() {
        return target;
    }

    /** One step toward the target; stops within a block of it or when it is gone. */
    public void tick() {
        if (target == null) return;
        if (target.method_31481() || target.method_37908() != mob.method_37908()) {
            stop();
            return;
        }
        double dx = target.method_23317() - mob.method_23317();
        double dy = target.method_23318() - mob.method_23318();
        double dz = target.method_23321() - mob.method_23321();
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist <= 1.0) {
            stop();
            return;
        }
        double step = Math.min(STEP * speed, dist - 1.0);
        float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        mob.setYaw(yaw);
        mob.method_5847(yaw);
        mob.method_5636(yaw);
        mob.method_5814(mob.method_23317() + dx / dist * step,
                mob.method_23318() + (Math.abs(dy) < step ? dy : Math.signum(dy) * step),
                mob.method_23321() + dz / dist * step);
    }
}
