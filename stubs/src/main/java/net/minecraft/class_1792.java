// Stand-in for Minecraft 1.21.1's Item (class_1792): plain working replacement, not the game.
package net.minecraft;

import java.util.Locale;

/** A kind of item: its stack size and what using it does. Registered by id in class_7923.field_41178. */
public class class_1792 {
    private final int maxCount;

    public class_1792() {
        this(64);
    }

    public class_1792(int maxCount) {
        this.maxCount = maxCount;
    }

    /** Registers an item under minecraft:path and returns it. */
    public static <T extends class_1792> T register(String path, T item) {
        return class_7923.field_41178.register(class_2960.method_60656(path), item);
    }

    /** getMaxCount */
    public int method_7882() {
        return maxCount;
    }

    /** getRegistryEntry */
    public class_6880.class_6883<class_1792> method_40131() {
        return class_7923.field_41178.entryOf(this);
    }

    /** The registry id, e.g. minecraft:red_wool. */
    public class_2960 getId() {
        return class_7923.field_41178.method_10221(this);
    }

    public String idString() {
        class_2960 id = getId();
        return id == null ? "?" : id.toString();
    }

    /** A readable name from the id: red_wool gives "Red Wool". */
    public String displayName() {
        class_2960 id = getId();
        if (id == null) return "?";
        StringBuilder sb = new StringBuilder();
        for (String w : id.method_12832().split("_")) {
            if (w.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(w.substring(0, 1).toUpperCase(Locale.ROOT)).append(w.substring(1));
        }
        return sb.toString();
    }

    /** useOnBlock: using the item on a block; PASS lets the item's plain use run. */
    public class_1269 method_7884(class_1838 ctx) {
        return class_1269.field_5811;
    }

    /** Using the item in the air (after the use-item event allowed it). */
    public class_1271<class_1799> use(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    /**
     * Replaces one item of {@code held} by {@code result} (a bucket filled or emptied): in creative
     * nothing changes; otherwise one is used up and the result goes into the emptied slot, the
     * inventory or the ground. Returns the stack now in the hand.
     */
    protected static class_1799 exchangeStack(class_1657 player, class_1268 hand, class_1799 held, class_1799 result) {
        if (player == null) return result;
        if (player.method_31549().field_7477) return held;
        if (held.method_7947() == 1) {
            class_1661 inv = player.method_31548();
            for (int i = 0; i < inv.method_5439(); i++) {
                if (inv.method_5438(i) == held) {
                    inv.method_5447(i, result);
                    return result;
                }
            }
        }
        held.method_7934(1);
        if (!player.method_31548().method_7394(result)) player.method_7328(result, false);
        return held;
    }

    @Override
    public String toString() {
        return idString();
    }
}
