// Stand-in for Minecraft 1.21.1's AxeItem (class_1743): plain working replacement, not the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** An axe: used on a log or wood block it strips the bark. */
public class class_1743 extends class_1792 {
    private static final Map<String, String> STRIPPED = new HashMap<>();

    static {
        for (String wood : new String[] {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry"}) {
            STRIPPED.put(wood + "_log", "stripped_" + wood + "_log");
            STRIPPED.put(wood + "_wood", "stripped_" + wood + "_wood");
        }
    }

    public class_1743() {
        super(1);
    }

    /** The stripped block for a block, or null. */
    public static class_2248 strippedOf(class_2248 block) {
        class_2960 id = class_7923.field_41175.idOrNull(block);
        if (id == null) return null;
        String to = STRIPPED.get(id.method_12832());
        return to == null ? null : class_2246.byId(to);
    }

    /** useOnBlock: strips a log. */
    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        class_2680 state = world.method_8320(pos);
        class_2248 stripped = strippedOf(state.method_26204());
        if (stripped == null) return class_1269.field_5811;
        world.method_8652(pos, class_2246.copyProperties(state, stripped.method_9564()), 11);
        return class_1269.field_5812;
    }
}
