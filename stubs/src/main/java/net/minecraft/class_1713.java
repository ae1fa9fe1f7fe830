// Stand-in for Minecraft 1.21.1's SlotActionType (class_1713): plain working replacement, not the game.
package net.minecraft;

/** What kind of click a player made in a screen. */
public enum class_1713 {
    /** PICKUP: a plain left (button 0) or right (button 1) click */
    field_7790,
    /** QUICK_MOVE: a shift click */
    field_7794,
    /** SWAP: a number key (button = hotbar slot) */
    SWAP,
    /** THROW: the drop key (button 1 = the whole stack) */
    THROW,
    /** PICKUP_ALL: a double click, collecting matching items onto the cursor */
    field_7793;

    public static final class_1713 PICKUP = field_7790;
    public static final class_1713 QUICK_MOVE = field_7794;
    public static final class_1713 PICKUP_ALL = field_7793;
}
