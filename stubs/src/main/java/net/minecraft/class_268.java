// Stand-in for Minecraft 1.21.1's Team (class_268): plain working replacement, not the game.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** A scoreboard team: a name, a colour, friendly-fire flags and member names. */
public class class_268 extends class_270 {
    private final class_269 scoreboard;
    private final String name;
    private class_124 color;
    private boolean friendlyFire = true;
    private boolean showFriendlyInvisibles = true;
    final Set<String> members = new LinkedHashSet<>();

    public class_268(class_269 scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
    }

    public class_269 getScoreboard() {
        return scoreboard;
    }

    @Override
    public String method_1197() {
        return name;
    }

    @Override
    public boolean method_1205() {
        return friendlyFire;
    }

    /** setFriendlyFireAllowed */
    public void method_1135(boolean allowed) {
        this.friendlyFire = allowed;
    }

    /** setColor */
    public void method_1141(class_124 color) {
        this.color = color;
    }

    public class_124 getColor() {
        return color;
    }

    /** setShowFriendlyInvisibles */
    public void method_1143(boolean show) {
        this.showFriendlyInvisibles = show;
    }

    public boolean showsFriendlyInvisibles() {
        return showFriendlyInvisibles;
    }

    /** Member (score holder) names. */
    public Set<String> members() {
        return Collections.unmodifiableSet(members);
    }

    @Override
    public String toString() {
        return name;
    }
}
