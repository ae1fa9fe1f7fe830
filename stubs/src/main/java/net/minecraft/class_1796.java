// Stand-in for Minecraft 1.21.1's ItemCooldownManager (class_1796): plain working replacement, not the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Per item type cooldowns that count down one per tick. */
public class class_1796 {
    private final Map<class_1792, Integer> remaining = new HashMap<>();

    /** isCoolingDown */
    public boolean method_7904(class_1792 item) {
        Integer left = remaining.get(item);
        return left != null && left > 0;
    }

    /** set: the item is cooling down for this many ticks. */
    public void method_7906(class_1792 item, int ticks) {
        if (ticks > 0) remaining.put(item, ticks);
        else remaining.remove(item);
    }

    public int getRemaining(class_1792 item) {
        return remaining.getOrDefault(item, 0);
    }

    /** One tick. */
    public void tick() {
        Iterator<Map.Entry<class_1792, Integer>> it = remaining.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<class_1792, Integer> e = it.next();
            if (e.getValue() <= 1) it.remove();
            else e.setValue(e.getValue() - 1);
        }
    }
}
