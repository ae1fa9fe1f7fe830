// Stand-in for Minecraft 1.21.1's DirectionProperty (class_2753): plain working replacement, not the game.
package net.minecraft;

import java.util.List;

/** A property holding a direction. */
public class class_2753 extends class_2754<class_2350> {
    protected class_2753(String name, List<class_2350> values) {
        super(name, class_2350.class, values);
    }

    public static class_2753 of(String name, class_2350... values) {
        return new class_2753(name, values.length == 0 ? List.of(class_2350.values()) : List.of(values));
    }
}
