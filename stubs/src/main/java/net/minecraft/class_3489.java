// Stand-in for Minecraft 1.21.1's ItemTags (class_3489): plain working replacement, not the game.
package net.minecraft;

/** Item tags. Members are given by id; class_1802 (Items) may add more. */
public final class class_3489 {
    private class_3489() {}

    /** DYEABLE: items that take a dyed colour. */
    public static final class_6862<class_1792> field_48803 = class_6862.of(class_7924.ITEM, class_2960.method_60656("dyeable"))
            .addIds("leather_helmet", "leather_chestplate", "leather_leggings", "leather_boots",
                    "leather_horse_armor", "wolf_armor");
}
