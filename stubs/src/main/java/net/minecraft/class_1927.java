// Stand-in for Minecraft 1.21.1's Explosion (class_1927): plain working replacement, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * An explosion: method_8348 collects the blocks within the power radius and hurts and pushes
 * the entities nearby; method_8350 then breaks the collected blocks (TNT among them is lit).
 */
public class class_1927 {
    private final class_1937 field_9187;
    private final class_1297 entity;
    private final double x;
    private final double y;
    private final double z;
    private final float power;
    private final boolean createFire;
    private final class_1937.class_7867 sourceType;
    private final List<class_2338> affectedBlocks = new ArrayList<>();

    public class_1927(class_1937 world, class_1297 entity, double x, double y, double z, float power, boolean createFire,
            class_1937.class_7867 sourceType) {
        this.field_9187 = world;
        this.entity = entity;
        this.x = x;
        this.y = y;
        this.z = z;
        this.power = power;
        this.createFire = createFire;
        this.sourceType = sourceType;
    }

    public class_1927(class_1937 world, class_1297 entity, double x, double y, double z, float power, boolean createFire) {
        this(world, entity, x, y, z, power, createFire, class_1937.class_7867.field_40891);
    }

    /** getAffectedBlocks (the list itself, which may be changed before method_8350) */
    public List<class_2338> method_8346() {
        return affectedBlocks;
    }

    /** getPosition */
    public class_243 method_55109() {
        return new class_243(x, y, z);
    }

    public class_1297 getEntity() {
        return entity;
    }

    public float getPower() {
        return power;
    }

    public boolean createsFire() {
        return createFire;
    }

    public class_1937.class_7867 getSourceType() {
        return sourceType;
    }

    /** collectBlocksAndDamageEntities */
    public void method_8348() {
        class_243 center = new class_243(x, y, z);
        if (sourceType == null || sourceType.breaksBlocks()) {
            // Blocks come from a sphere of radius power, skipping blast-proof, air and fluid ones;
            // Minecraft instead casts rays weakened by blast resistance.
            int r = (int) Math.ceil(power);
            class_2338 c = class_2338.method_49637(x, y, z);
            for (class_2338 pos : class_2338.method_10097(c.method_10069(-r, -r, -r), c.method_10069(r, r, r))) {
                if (class_243.method_24953(pos).method_1025(center) > (double) power * power) continue;
                if (!field_9187.method_8477(pos)) continue;
                class_2680 state = field_9187.method_8320(pos);
                if (state.method_26215() || state.method_26204().isBlastProof() || !state.method_26227().method_15769()) continue;
                affectedBlocks.add(pos.method_10062());
            }
        }
        double reach = power * 2.0;
        class_238 box = new class_238(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        List<class_1297> entities = this.field_9187.method_8335(this.entity, box);
        for (class_1297 e : entities) {
            double dist = Math.sqrt(e.method_19538().method_1025(center)) / reach;
            if (dist > 1.0) continue;
            double impact = 1.0 - dist;
            if (e instanceof class_1309 living) {
                // Unlike Minecraft, impact ignores how much of the entity the blast can see, so
                // walls give no cover.
                float damage = (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0);
                living.damage(class_1282.explosion(entity), damage);
            } else if (e instanceof class_1530 || e instanceof class_1542) {
                e.method_31472();
                continue;
            }
            class_243 dir = e.method_19538().subtract(center).normalize();
            e.method_18799(e.getVelocity().method_1019(dir.method_1021(impact)));
            e.field_6037 = true;
        }
    }

    /** affectWorld: breaks every block still in the list; TNT blocks are lit instead of lost. */
    public void method_8350(boolean particles) {
        for (class_2338 pos : new ArrayList<>(affectedBlocks)) {
            class_2680 state = field_9187.method_8320(pos);
            if (state.method_26215()) continue;
            // Broken blocks drop nothing here, unlike Minecraft, and the particles flag is
            // ignored.
            field_9187.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            if (state.method_27852(class_2246.field_10375)) {
                class_1309 owner = entity instanceof class_1541 tnt ? tnt.getOwner() : null;
                class_1541 lit = new class_1541(field_9187, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, owner);
                // A fixed fuse, where Minecraft gives TNT lit by an explosion a random one.
                lit.method_6967(15);
                field_9187.method_8649(lit);
            }
        }
    }
}
