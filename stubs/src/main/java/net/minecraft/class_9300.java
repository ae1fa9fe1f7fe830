// Stand-in for Minecraft 1.21.1's UnbreakableComponent (class_9300): plain working replacement, not the game.
package net.minecraft;

/** Marks an item unbreakable; the flag says whether the tooltip shows it. */
public record class_9300(boolean showInTooltip) {
    /** withShowInTooltip */
    public class_9300 method_58435(boolean show) { return new class_9300(show); }
}
