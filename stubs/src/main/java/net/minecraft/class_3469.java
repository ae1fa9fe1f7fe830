// Stand-in for Minecraft 1.21.1's StatHandler (class_3469): plain working replacement, not the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Counts per statistic. */
public class class_3469 {
    protected final Map<class_3445<?>, Integer> counts = new LinkedHashMap<>();

    /** getStat */
    public int method_15025(class_3445<?> stat) {
        return counts.getOrDefault(stat, 0);
    }

    public void set(class_3445<?> stat, int value) {
        counts.put(stat, value);
    }

    public void increase(class_3445<?> stat, int by) {
        set(stat, method_15025(stat) + by);
    }

    public Map<class_3445<?>, Integer> all() {
        return counts;
    }
}
