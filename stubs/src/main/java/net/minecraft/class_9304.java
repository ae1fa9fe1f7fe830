// Stand-in for Minecraft 1.21.1's ItemEnchantmentsComponent (class_9304): plain working replacement, not the game.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/** Enchantment levels by enchantment id, and whether the tooltip shows them. */
public final class class_9304 {
    public static final class_9304 EMPTY = new class_9304(Map.of(), true);

    private final Map<class_2960, Integer> levels;
    private final boolean showInTooltip;

    public class_9304(Map<class_2960, Integer> levels, boolean showInTooltip) {
        this.levels = Collections.unmodifiableMap(new LinkedHashMap<>(levels));
        this.showInTooltip = showInTooltip;
    }

    /** withShowInTooltip */
    public class_9304 method_58449(boolean show) { return new class_9304(levels, show); }

    public Map<class_2960, Integer> getLevels() { return levels; }

    public int getLevel(class_2960 enchantment) { return levels.getOrDefault(enchantment, 0); }

    /** A copy with the enchantment at the level (0 or less removes it). */
    public class_9304 with(class_2960 enchantment, int level) {
        Map<class_2960, Integer> m = new LinkedHashMap<>(levels);
        if (level <= 0) m.remove(enchantment); else m.put(enchantment, Math.min(255, level));
        return new class_9304(m, showInTooltip);
    }

    public boolean isEmpty() { return levels.isEmpty(); }

    public int getSize() { return levels.size(); }

    public boolean showInTooltip() { return showInTooltip; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9304 c && c.showInTooltip == showInTooltip && c.levels.equals(levels);
    }

    @Override
    public int hashCode() { return Objects.hash(levels, showInTooltip); }

    @Override
    public String toString() { return "Enchantments" + levels + (showInTooltip ? "" : " (hidden)"); }
}
