// Stand-in for Minecraft 1.21.1's MutableText (class_5250): plain working replacement, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.UnaryOperator;

/** A text whose style and siblings can be changed. */
public class class_5250 implements class_2561 {
    private final String literal;
    private class_2583 style = class_2583.EMPTY;
    private final List<class_2561> siblings = new ArrayList<>();

    public class_5250(String literal) {
        this.literal = literal == null ? "" : literal;
    }

    @Override
    public String getLiteral() { return literal; }

    @Override
    public class_2583 getStyle() { return style; }

    /**
     * A read-only view here, while Minecraft returns the live sibling list, so adding through
     * getSiblings() throws in this stub.
     */
    @Override
    public List<class_2561> getSiblings() { return Collections.unmodifiableList(siblings); }

    public class_5250 setStyle(class_2583 style) {
        // A null style becomes the empty style here, whereas Minecraft stores the argument as
        // given.
        this.style = style == null ? class_2583.EMPTY : style;
        return this;
    }

    /** append(Text) */
    public class_5250 method_10852(class_2561 text) {
        siblings.add(Objects.requireNonNull(text));
        return this;
    }

    /** append(String) */
    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    /** styled */
    public class_5250 method_27694(UnaryOperator<class_2583> op) {
        return setStyle(op.apply(style));
    }

    /** formatted(Formatting) */
    public class_5250 method_27692(class_124 formatting) {
        return setStyle(style.withFormatting(formatting));
    }

    /** formatted(Formatting...) */
    public class_5250 method_27695(class_124... formattings) {
        class_2583 st = style;
        if (formattings != null) for (class_124 f : formattings) st = st.withFormatting(f);
        return setStyle(st);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof class_5250 t)) return false;
        return literal.equals(t.literal) && style.equals(t.style) && siblings.equals(t.siblings);
    }

    @Override
    public int hashCode() { return Objects.hash(literal, style, siblings); }

    /** The plain text (same as getString()). */
    @Override
    public String toString() { return getString(); }
}
