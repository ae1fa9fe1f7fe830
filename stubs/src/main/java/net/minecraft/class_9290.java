// Stand-in for Minecraft 1.21.1's LoreComponent (class_9290): plain working replacement, not the game.
package net.minecraft;

import java.util.List;

/** Lore lines of an item. comp_2400() gives the lines. */
public record class_9290(List<class_2561> comp_2400) {
    /** DEFAULT: no lines. */
    public static final class_9290 field_49340 = new class_9290(List.of());

    public class_9290 {
        comp_2400 = List.copyOf(comp_2400);
    }

    /** A copy with one more line. */
    public class_9290 with(class_2561 line) {
        java.util.List<class_2561> l = new java.util.ArrayList<>(comp_2400);
        l.add(line);
        return new class_9290(l);
    }
}
