// Stand-in for Minecraft 1.21.1's BooleanProperty (class_2746): plain working replacement, not the game.
package net.minecraft;

import java.util.List;

/** A true/false property (default false). */
public class class_2746 extends class_2769<Boolean> {
    private static final List<Boolean> VALUES = List.of(false, true);

    protected class_2746(String name) {
        super(name, Boolean.class);
    }

    public static class_2746 of(String name) {
        return new class_2746(name);
    }

    @Override
    public List<Boolean> getValues() {
        return VALUES;
    }

    @Override
    public String name(Boolean value) {
        return value.toString();
    }
}
