// Stand-in for Minecraft 1.21.1's AttributeModifiersComponent (class_9285): plain working replacement, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Attribute modifiers of an item, kept as their NBT entries ({type, id, amount, operation,
 * slot}), and whether the tooltip shows them.
 */
public final class class_9285 {
    /** DEFAULT: no modifiers, shown. */
    public static final class_9285 field_49326 = new class_9285(List.of(), true);

    private final List<class_2487> modifiers;
    private final boolean showInTooltip;

    public class_9285(List<class_2487> modifiers, boolean showInTooltip) {
        List<class_2487> copy = new ArrayList<>();
        for (class_2487 m : modifiers) copy.add(m.copy());
        this.modifiers = List.copyOf(copy);
        this.showInTooltip = showInTooltip;
    }

    /** withShowInTooltip */
    public class_9285 method_58423(boolean show) { return new class_9285(modifiers, show); }

    /** The modifiers (copies). */
    public List<class_2487> modifiers() {
        List<class_2487> out = new ArrayList<>();
        for (class_2487 m : modifiers) out.add(m.copy());
        return out;
    }

    public class_9285 with(class_2487 modifier) {
        List<class_2487> l = new ArrayList<>(modifiers);
        l.add(modifier);
        return new class_9285(l, showInTooltip);
    }

    public boolean showInTooltip() { return showInTooltip; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9285 c && c.showInTooltip == showInTooltip && c.modifiers.equals(modifiers);
    }

    @Override
    public int hashCode() { return Objects.hash(modifiers, showInTooltip); }
}
