// Stand-in for Minecraft 1.21.1's VillagerEntity (class_1646): plain working replacement, not the game.
package net.minecraft;

/** A villager with its villager data (profession). */
public class class_1646 extends class_1308 {
    private class_3850 villagerData = new class_3850("plains", class_3852.NONE, 1);

    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
    }

    /** getVillagerData */
    public class_3850 method_7231() { return villagerData; }

    /** setVillagerData */
    public void method_7195(class_3850 data) { this.villagerData = data; }

    @Override
    protected void writeCustomDataToNbt(class_2487 nbt) {
        super.writeCustomDataToNbt(nbt);
        // The game nests type, profession and level in a VillagerData compound; this stub writes
        // Profession and Level flat and drops the type.
        nbt.method_10582("Profession", villagerData.getProfession().id());
        nbt.method_10569("Level", villagerData.getLevel());
    }

    @Override
    protected void readCustomDataFromNbt(class_2487 nbt) {
        super.readCustomDataFromNbt(nbt);
        if (nbt.method_10545("Profession")) {
            villagerData = new class_3850(villagerData.getType(), class_3852.byId(nbt.method_10558("Profession")),
                    nbt.method_10550("Level"));
        }
    }

    @Override
    public String describe() {
        return super.describe() + " profession=" + villagerData.getProfession().id();
    }
}
