/*
 * Builds and edits item stacks by setting names and lore lines, adding glint, and hiding tooltip
 * details. Each name and lore line is wrapped in an empty parent whose style turns italics off, so
 * the child keeps its own formatting. The named overloads and button return the stack they change,
 * and their String forms pass text through Msg.c.
 */
package com.zenviza.bedwars.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3902;
import net.minecraft.class_5250;
import net.minecraft.class_9282;
import net.minecraft.class_9285;
import net.minecraft.class_9290;
import net.minecraft.class_9300;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public final class Ui {

    private Ui() {}

    // A text component with italics turned off and the given formatting(s)
    public static class_5250 plain(String text, class_124... styles) {
        // Unlike the String overloads below, this text is not passed through Msg.c, so any & codes
        // stay literal.
        return class_2561.method_43470(text)
                .method_27694(st -> st.method_10978(false))
                .method_27695(styles);
    }

    /**
     * Writes the wrapped name under field_49631 on the given stack and returns that same stack, so
     * callers can chain on it.
     */
    public static class_1799 named(class_1799 stack, class_2561 name) {
        stack.method_57379(class_9334.field_49631,
                class_2561.method_43473()
                        .method_27694(st -> st.method_10978(false))
                        .method_10852(name));
        return stack;
    }

    public static class_1799 named(class_1792 item, class_2561 name) {
        return named(new class_1799(item), name);
    }

    public static class_1799 named(class_1792 item, String legacyText)  {
        return named(new class_1799(item), Msg.c(legacyText));
    }

    public static boolean hasCustomName(class_1799 stack) {
        return stack.method_57826(class_9334.field_49631);
    }

    // Removes the custom name
    public static void clearName(class_1799 stack)      { stack.method_57381(class_9334.field_49631); }

    // Wraps a line so it isn't italic while keeping the given `text`'s own formatting
    private static class_2561 line(class_2561 text) {
        return class_2561.method_43473()
                .method_27694(st -> st.method_10978(false))
                .method_10852(text);
    }

    public static void lore(class_1799 stack, List<class_2561> lines) {
        List<class_2561> out = new ArrayList<>();
        // Replaces the whole lore with the wrapped lines. An empty list still writes a lore
        // component, just an empty one.
        for (class_2561 c : lines) out.add(line(c));
        stack.method_57379(class_9334.field_49632, new class_9290(out));
    }

    public static void appendLore(class_1799 stack, List<class_2561> lines) {
        // Existing lines are read with field_49340 as the default when the stack has none, and are
        // copied unchanged. Only the new lines are wrapped, so appending more than once never
        // wraps older lines a second time.
        class_9290 old = stack.method_57825(class_9334.field_49632, class_9290.field_49340);
        List<class_2561> out = new ArrayList<>(old.comp_2400());
        for (class_2561 c : lines) out.add(line(c));
        stack.method_57379(class_9334.field_49632, new class_9290(out));
    }

    public static void clearLore(class_1799 stack)      { stack.method_57381(class_9334.field_49632); }

    public static void glint(class_1799 stack) {
        // Skips the write when method_7942 already reports true, which leaves the stack's
        // components as they are.
        if (stack.method_7942()) return;
        stack.method_57379(class_9334.field_49641, true);
    }

    public static void hideDetails(class_1799 stack) {
        // Each of ench, stored, dyed and unbreakable is rewritten with its flag set to false, but
        // only if it is present. Absent ones are not added.
        stack.method_57379(class_9334.field_49638, class_3902.field_17274);
        class_9304 ench = stack.method_57824(class_9334.field_49633);
        if (ench != null) stack.method_57379(class_9334.field_49633, ench.method_58449(false));
        class_9304 stored = stack.method_57824(class_9334.field_49643);
        if (stored != null) stack.method_57379(class_9334.field_49643, stored.method_58449(false));
        // Unlike those four, attrs falls back to field_49326, so this component is written even on
        // stacks that had none.
        class_9285 attrs = stack.method_57825(class_9334.field_49636, class_9285.field_49326);
        stack.method_57379(class_9334.field_49636, attrs.method_58423(false));
        class_9282 dyed = stack.method_57824(class_9334.field_49644);
        if (dyed != null) stack.method_57379(class_9334.field_49644, dyed.method_58422(false));
        class_9300 unbreakable = stack.method_57824(class_9334.field_49630);
        if (unbreakable != null) stack.method_57379(class_9334.field_49630, unbreakable.method_58435(false));
    }

    public static class_1799 pane() {
        return named(class_1802.field_8871, class_2561.method_43470(" "));
    }

    public static class_1799 button(class_1792 item, String name, String... lore) {
        class_1799 stack = named(item, name);
        // No lore component is written when no lore strings are given. Each given string goes
        // through Msg.c, as the name does.
        if (lore.length > 0) {
            List<class_2561> list = new ArrayList<>();
            for (String one : lore) list.add(Msg.c(one));
            lore(stack, list);
        }
        return stack;
    }
}
