// Stand-in for Minecraft 1.21.1's DyedColorComponent (class_9282): plain working replacement, not the game.
package net.minecraft;

/** A dyed colour (RGB) and whether the tooltip shows it. */
public record class_9282(int rgb, boolean showInTooltip) {
    /** withShowInTooltip */
    public class_9282 method_58422(boolean show) { return new class_9282(rgb, show); }
}
