// Stand-in for Minecraft 1.21.1's VillagerData (class_3850): plain working replacement, not the game.
package net.minecraft;

/** A villager's biome type, profession and level; immutable. */
public class class_3850 {
    private final String type;
    private final class_3852 profession;
    private final int level;

    public class_3850(String type, class_3852 profession, int level) {
        this.type = type;
        this.profession = profession;
        this.level = Math.max(1, level);
    }

    public String getType() { return type; }

    public class_3852 getProfession() { return profession; }

    public int getLevel() { return level; }

    /** withProfession */
    public class_3850 method_16921(class_3852 profession) {
        return new class_3850(type, profession, level);
    }

    public class_3850 withLevel(int level) {
        return new class_3850(type, profession, level);
    }
}
