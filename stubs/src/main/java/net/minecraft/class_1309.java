// Stand-in for Minecraft 1.21.1's LivingEntity (class_1309): plain working replacement, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

/** An entity with health, attributes, status effects and equipment that can take damage and die. */
public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<EntityAttribute>, class_1324> attributes = new LinkedHashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new HashMap<>();
    private float health;
    protected boolean dead;
    private class_1282 lastDamageSource;
    private int hurtCooldown;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        addAttribute(class_5134.field_23716, defaultMaxHealth());
        addAttribute(class_5134.field_23717, 16.0);
        addAttribute(class_5134.GENERIC_MOVEMENT_SPEED, 0.25);
        addAttribute(class_5134.GENERIC_ATTACK_DAMAGE, 2.0);
        addAttribute(class_5134.GENERIC_KNOCKBACK_RESISTANCE, 0.0);
        this.health = method_6063();
    }

    /** The max health this kind of entity starts with. */
    protected double defaultMaxHealth() { return 20.0; }

    protected void addAttribute(class_6880<EntityAttribute> attribute, double base) {
        attributes.put(attribute, new class_1324(attribute, base));
    }

    /** getAttributeInstance: null if this entity has no such attribute. */
    public class_1324 method_5996(class_6880<?> attribute) {
        return attributes.get(attribute);
    }

    public double getAttributeValue(class_6880<EntityAttribute> attribute) {
        class_1324 inst = attributes.get(attribute);
        return inst == null ? attribute.comp_349().getDefaultValue() : inst.getValue();
    }

    // ---- health ----

    /** getHealth */
    public float method_6032() { return health; }

    /** setHealth: clamped to 0..max health. */
    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(method_6063(), health));
    }

    /** getMaxHealth */
    public float method_6063() { return (float) getAttributeValue(class_5134.field_23716); }

    public boolean isDead() { return health <= 0.0F; }

    @Override
    public boolean method_5805() { return !method_31481() && health > 0.0F; }

    public class_1282 getLastDamageSource() { return lastDamageSource; }

    // ---- status effects ----

    /** getStatusEffects */
    public Collection<class_1293> method_6026() {
        return Collections.unmodifiableCollection(effects.values());
    }

    public boolean hasStatusEffect(class_6880<class_1291> effect) { return effects.containsKey(effect); }

    public class_1293 getStatusEffect(class_6880<class_1291> effect) { return effects.get(effect); }

    /** addStatusEffect: adds it, or upgrades the one already there; true if anything changed. */
    public boolean method_6092(class_1293 effect) {
        if (effect == null) return false;
        class_1293 old = effects.get(effect.getEffectType());
        if (old == null) {
            effects.put(effect.getEffectType(), new class_1293(effect));
            return true;
        }
        return old.upgrade(effect);
    }

    public boolean removeStatusEffect(class_6880<class_1291> effect) { return effects.remove(effect) != null; }

    /** clearStatusEffects: true if there were any. */
    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    // ---- equipment ----

    /** getEquippedStack */
    public class_1799 method_6118(class_1304 slot) {
        class_1799 s = equipment.get(slot);
        return s == null ? class_1799.field_8037 : s;
    }

    /** equipStack */
    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack == null ? class_1799.field_8037 : stack);
    }

    /** getStackInHand */
    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.MAINHAND : class_1304.OFFHAND);
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.MAINHAND : class_1304.OFFHAND, stack);
    }

    public class_1799 getMainHandStack() { return method_5998(class_1268.field_5808); }

    // ---- damage ----

    /** True when this entity ignores the damage (invulnerable, unless the source bypasses it). */
    public boolean isInvulnerableTo(class_1282 source) {
        return method_31481() || (isInvulnerable() && !source.method_48789(class_8103.field_42242));
    }

    /**
     * Deals damage: fires ServerLivingEntityEvents.ALLOW_DAMAGE, takes the health off, pushes the
     * entity away from the attacker, and on reaching zero health fires ALLOW_DEATH and, if allowed,
     * dies. True if the damage was dealt.
     */
    public boolean damage(class_1282 source, float amount) {
        if (world == null || world.field_9236) return false;
        if (isDead() || isInvulnerableTo(source)) return false;
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        amount = Math.max(0.0F, amount);
        lastDamageSource = source;
        // The cooldown is set but never checked before a hit, and no armour or resistance
        // reduction runs, so each hit takes its full amount; Minecraft ignores a second hit during
        // the cooldown unless it is stronger.
        hurtCooldown = 10;
        method_6033(health - amount);
        class_1297 attacker = source.method_5529();
        class_1297 direct = source.method_5526() != null ? source.method_5526() : attacker;
        if (direct != null && direct != this && !source.method_48789(class_8103.field_42249)) {
            method_6005(0.4, direct.method_23317() - method_23317(), direct.method_23321() - method_23321());
        }
        if (attacker instanceof class_1309 living && living != this) onAttackedBy(living);
        if (isDead()) {
            if (ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) {
                onDeath(source);
            }
        }
        return true;
    }

    /** Called when a living attacker hurt this entity. */
    protected void onAttackedBy(class_1309 attacker) {
    }

    /** Dies: the plain entity is removed. */
    public void onDeath(class_1282 source) {
        if (dead) return;
        dead = true;
        // The entity is discarded at once with no drops or experience, while Minecraft drops loot,
        // plays the death animation and removes the entity a short time later.
        method_31472();
    }

    /** takeKnockback: pushes the entity away from the direction (x, z) by the strength. */
    public void method_6005(double strength, double x, double z) {
        strength *= 1.0 - getAttributeValue(class_5134.GENERIC_KNOCKBACK_RESISTANCE);
        if (strength <= 0.0) return;
        double len = Math.sqrt(x * x + z * z);
        if (len < 1.0E-5) return;
        field_6037 = true;
        class_243 v = getVelocity();
        double kx = x / len * strength;
        double kz = z / len * strength;
        method_18799(new class_243(v.field_1352 / 2.0 - kx,
                method_24828() ? Math.min(0.4, v.field_1351 / 2.0 + strength) : v.field_1351,
                v.field_1350 / 2.0 - kz));
    }

    // ---- ticking ----

    @Override
    public void tick() {
        super.tick();
        if (hurtCooldown > 0) hurtCooldown--;
        Iterator<class_1293> it = effects.values().iterator();
        while (it.hasNext()) {
            if (!it.next().tick()) it.remove();
        }
    }

    // ---- NBT ----

    @Override
    protected void writeCustomDataToNbt(class_2487 nbt) {
        super.writeCustomDataToNbt(nbt);
        nbt.method_10548("Health", health);
        class_2487 attrs = new class_2487();
        for (class_1324 inst : attributes.values()) {
            attrs.method_10549(inst.getAttribute().comp_349().getId(), inst.getBaseValue());
        }
        nbt.method_10566("Attributes", attrs);
        class_2499 list = new class_2499();
        for (class_1293 e : effects.values()) list.add(e.method_5582());
        nbt.method_10566("active_effects", list);
    }

    @Override
    protected void readCustomDataFromNbt(class_2487 nbt) {
        super.readCustomDataFromNbt(nbt);
        if (nbt.method_10545("Attributes")) {
            class_2487 attrs = nbt.method_10562("Attributes");
            for (class_1324 inst : attributes.values()) {
                String key = inst.getAttribute().comp_349().getId();
                if (attrs.method_10545(key)) inst.method_6192(attrs.method_10574(key));
            }
        }
        if (nbt.method_10545("Health")) health = Math.max(0.0F, Math.min(method_6063(), nbt.method_10583("Health")));
        if (nbt.method_10545("active_effects")) {
            effects.clear();
            class_2499 list = nbt.method_10554("active_effects", 10);
            for (int i = 0; i < list.size(); i++) {
                class_1293 e = class_1293.method_5583(list.method_10602(i));
                if (e != null) effects.put(e.getEffectType(), e);
            }
        }
    }

    @Override
    public String describe() {
        return super.describe() + String.format(java.util.Locale.ROOT, " health=%.1f/%.1f", health, method_6063());
    }

    /** The effects as readable text, for the console. */
    public String describeEffects() {
        ArrayList<String> out = new ArrayList<>();
        for (class_1293 e : effects.values()) out.add(e.toString());
        return String.join("; ", out);
    }
}
