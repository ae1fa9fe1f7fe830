// Stand-in for Minecraft 1.21.1's zombie: plain working replacement, not the game.
package net.minecraft;

/** A hostile mob: goes after the nearest survival player within its follow range and hits them. */
public class ZombieEntity extends class_1308 implements class_1569 {
    private int attackCooldown;

    public ZombieEntity(class_1299<? extends ZombieEntity> type, class_1937 world) {
        super(type, world);
        addAttribute(class_5134.field_23717, 35.0);
        addAttribute(class_5134.GENERIC_ATTACK_DAMAGE, 3.0);
    }

    @Override
    protected void tickAi() {
        if (attackCooldown > 0) attackCooldown--;
        // This zombie only ever looks for survival-like players, every 20 ticks. Minecraft's
        // zombie also goes after villagers and iron golems.
        if (getTarget() == null && age % 20 == 0) {
            double range = getAttributeValue(class_5134.field_23717);
            class_3222 best = null;
            double bestD = range * range;
            for (Object o : method_37908().method_18456()) {
                if (!(o instanceof class_3222 p) || !p.method_5805() || !p.field_13974.isSurvivalLike()) continue;
                double d = p.method_5858(this);
                if (d < bestD) {
                    bestD = d;
                    best = p;
                }
            }
            if (best != null) method_5980(best);
        }
        class_1309 target = getTarget();
        if (target == null) return;
        if (method_5858(target) <= 4.0) {
            if (attackCooldown == 0) {
                attackCooldown = 20;
                target.damage(class_1282.mobAttack(this), (float) getAttributeValue(class_5134.GENERIC_ATTACK_DAMAGE));
            }
        } else {
            method_5942().method_6335(target, 1.0);
        }
    }
}
