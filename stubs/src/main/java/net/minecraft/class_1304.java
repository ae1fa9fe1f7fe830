// Stand-in for Minecraft 1.21.1's EquipmentSlot (class_1304): plain working replacement, not the game.
package net.minecraft;

/** Where an entity wears or holds an item. */
public enum class_1304 {
    MAINHAND("mainhand", false, 0),
    OFFHAND("offhand", false, 1),
    /** FEET */
    field_6166("feet", true, 0),
    /** LEGS */
    field_6172("legs", true, 1),
    /** CHEST */
    field_6174("chest", true, 2),
    /** HEAD */
    field_6169("head", true, 3),
    BODY("body", false, 0);

    private final String name;
    private final boolean armor;
    private final int index;

    class_1304(String name, boolean armor, int index) {
        this.name = name;
        this.armor = armor;
        this.index = index;
    }

    public String getName() { return name; }

    public boolean isArmorSlot() { return armor; }

    /** Armour index (feet 0 .. head 3) or hand index (main 0, off 1). */
    public int getEntitySlotId() { return index; }

    public static class_1304 byName(String name) {
        for (class_1304 s : values()) if (s.name.equals(name)) return s;
        return null;
    }
}
