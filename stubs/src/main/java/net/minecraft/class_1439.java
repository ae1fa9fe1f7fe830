// Stand-in for Minecraft 1.21.1's IronGolemEntity (class_1439): plain working replacement, not the game.
package net.minecraft;

/** Walks to its target and hits it when within 2 blocks. */
public class class_1439 extends class_1308 {
    private boolean playerCreated;
    private int attackCooldown;

    public class_1439(class_1299<? extends class_1439> type, class_1937 world) {
        super(type, world);
        // The game gives iron golems 15 attack damage; here it is 7.5.
        addAttribute(class_5134.GENERIC_ATTACK_DAMAGE, 7.5);
        addAttribute(class_5134.GENERIC_KNOCKBACK_RESISTANCE, 1.0);
    }

    @Override
    protected double defaultMaxHealth() { return 100.0; }

    /** setPlayerCreated */
    public void method_6499(boolean playerCreated) { this.playerCreated = playerCreated; }

    public boolean isPlayerCreated() { return playerCreated; }

    @Override
    protected void onAttackedBy(class_1309 attacker) {
        if (getTarget() == null && !(attacker instanceof class_1439)) method_5980(attacker);
    }

    @Override
    protected void tickAi() {
        if (attackCooldown > 0) attackCooldown--;
        class_1309 target = getTarget();
        if (target == null) return;
        double range = getAttributeValue(class_5134.field_23717);
        if (method_5858(target) > range * range) return;
        if (method_5858(target) <= 4.0) {
            method_5942().stop();
            if (attackCooldown == 0) {
                // The game uses a 10-tick wait and random damage per hit; here the wait is 20
                // ticks and the damage is the flat attribute value.
                attackCooldown = 20;
                float damage = (float) getAttributeValue(class_5134.GENERIC_ATTACK_DAMAGE);
                target.damage(class_1282.mobAttack(this), damage);
            }
        } else {
            method_5942().method_6335(target, 1.0);
        }
    }

    @Override
    protected void writeCustomDataToNbt(class_2487 nbt) {
        super.writeCustomDataToNbt(nbt);
        nbt.method_10556("PlayerCreated", playerCreated);
    }

    @Override
    protected void readCustomDataFromNbt(class_2487 nbt) {
        super.readCustomDataFromNbt(nbt);
        if (nbt.method_10545("PlayerCreated")) playerCreated = nbt.method_10577("PlayerCreated");
    }
}
