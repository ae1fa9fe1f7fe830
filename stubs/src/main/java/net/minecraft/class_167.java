// Stand-in for Minecraft 1.21.1's AdvancementProgress (class_167): plain working replacement, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Which criteria of one advancement a player has obtained. */
public class class_167 {
    private final Set<String> criteria;
    private final Set<String> obtained = new LinkedHashSet<>();

    public class_167(Set<String> criteria) {
        this.criteria = criteria;
    }

    /** getObtainedCriteria */
    public Iterable<String> method_734() {
        List<String> list = new ArrayList<>();
        for (String c : criteria) if (obtained.contains(c)) list.add(c);
        return list;
    }

    /** isDone: every criterion obtained. */
    public boolean method_740() {
        return !criteria.isEmpty() && obtained.containsAll(criteria);
    }

    /** Marks a criterion obtained; false if unknown or already obtained. */
    public boolean obtain(String criterion) {
        return criteria.contains(criterion) && obtained.add(criterion);
    }

    /** Marks a criterion not obtained; false if it was not obtained. */
    public boolean reset(String criterion) {
        return obtained.remove(criterion);
    }

    public boolean isAnyObtained() {
        return !obtained.isEmpty();
    }
}
