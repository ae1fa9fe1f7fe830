// Stand-in for Minecraft 1.21.1's MobEntity (class_1308): plain working replacement, not the game.
package net.minecraft;

/** A living entity with a target, a navigation, and AI that can be switched off. */
public abstract class class_1308 extends class_1309 {
    private final class_1408 navigation;
    private class_1309 target;
    private boolean aiDisabled;
    private boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.navigation = new class_1408(this);
    }

    /** getNavigation */
    public class_1408 method_5942() { return navigation; }

    /** setTarget: the entity this mob is after (null = none). */
    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public class_1309 getTarget() { return target; }

    /** setAiDisabled */
    public void method_5977(boolean disabled) { this.aiDisabled = disabled; }

    public boolean isAiDisabled() { return aiDisabled; }

    /** setPersistent */
    public void method_5971() { this.persistent = true; }

    public boolean isPersistent() { return persistent; }

    @Override
    public void tick() {
        super.tick();
        if (method_31481()) return;
        if (target != null && (!target.method_5805() || target.method_37908() != method_37908())) {
            method_5980(null);
        }
        if (!aiDisabled) {
            tickAi();
            navigation.tick();
        }
    }

    /** What the mob decides each tick while its AI is on. */
    protected void tickAi() {
    }

    @Override
    protected void writeCustomDataToNbt(class_2487 nbt) {
        super.writeCustomDataToNbt(nbt);
        nbt.method_10556("NoAI", aiDisabled);
        nbt.method_10556("PersistenceRequired", persistent);
    }

    @Override
    protected void readCustomDataFromNbt(class_2487 nbt) {
        super.readCustomDataFromNbt(nbt);
        if (nbt.method_10545("NoAI")) aiDisabled = nbt.method_10577("NoAI");
        if (nbt.method_10545("PersistenceRequired")) persistent = nbt.method_10577("PersistenceRequired");
    }
}
