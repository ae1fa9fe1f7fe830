// Stand-in for Minecraft 1.21.1's Advancement (class_161): plain working replacement, not the game.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An advancement: a title and its named criteria. */
public class class_161 {
    private final String title;
    private final Map<String, Object> criteria;
    private final boolean announce;

    public class_161(String title, boolean announce, String... criteria) {
        this.title = title;
        this.announce = announce;
        Map<String, Object> m = new LinkedHashMap<>();
        for (String c : criteria) m.put(c, c);
        this.criteria = Collections.unmodifiableMap(m);
    }

    /** criteria */
    public Map<String, Object> comp_1913() {
        return criteria;
    }

    public String title() {
        return title;
    }

    /** Whether earning it is announced in chat (when the game rule allows). */
    public boolean announces() {
        return announce;
    }
}
