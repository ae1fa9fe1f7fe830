// Stand-in for Minecraft 1.21.1's Style (class_2583): plain working replacement, not the game.
package net.minecraft;

import java.util.Objects;

/** Immutable text style: colour and flags; null values inherit from the parent. */
public final class class_2583 {
    public static final class_2583 EMPTY = new class_2583(null, null, null, null, null, null, null);

    private final Integer color;
    /** The Formatting name when the colour came from one ("gold"), else null. */
    private final String colorName;
    private final Boolean bold;
    private final Boolean italic;
    private final Boolean underlined;
    private final Boolean strikethrough;
    private final Boolean obfuscated;

    private class_2583(Integer color, String colorName, Boolean bold, Boolean italic, Boolean underlined,
                       Boolean strikethrough, Boolean obfuscated) {
        this.color = color;
        this.colorName = colorName;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    public Integer getColor() { return color; }
    public String getColorName() { return colorName; }
    public Boolean getBold() { return bold; }
    public Boolean getItalic() { return italic; }
    public Boolean getUnderlined() { return underlined; }
    public Boolean getStrikethrough() { return strikethrough; }
    public Boolean getObfuscated() { return obfuscated; }
    public boolean isBold() { return Boolean.TRUE.equals(bold); }
    public boolean isItalic() { return Boolean.TRUE.equals(italic); }

    public boolean isEmpty() { return this.equals(EMPTY); }

    /** The colour as JSON writes it: the Formatting name, or "#RRGGBB". */
    public String colorString() {
        if (color == null) return null;
        return colorName != null ? colorName : String.format("#%06X", color & 0xFFFFFF);
    }

    /** withColor(Formatting): a colour formatting sets the colour, anything else clears it. */
    public class_2583 method_10977(class_124 formatting) {
        if (formatting == null || !formatting.method_543()) return withColorRgb(null, null);
        return withColorRgb(formatting.method_532(), formatting.method_537());
    }

    /** withItalic */
    public class_2583 method_10978(Boolean value) {
        return new class_2583(color, colorName, bold, value, underlined, strikethrough, obfuscated);
    }

    public class_2583 withColorRgb(Integer rgb, String name) {
        return new class_2583(rgb, rgb == null ? null : name, bold, italic, underlined, strikethrough, obfuscated);
    }

    public class_2583 withColorRgb(int rgb) { return withColorRgb(rgb, null); }

    /** Colour from JSON ("gold" or "#RRGGBB"); unknown leaves the style as it is. */
    public class_2583 withColorString(String s) {
        if (s == null) return this;
        if (s.startsWith("#")) {
            try {
                // Any hex value is kept, even one above FFFFFF, and malformed hex leaves the style
                // unchanged; Minecraft rejects out-of-range values and fails the parse on bad
                // input.
                return withColorRgb(Integer.parseInt(s.substring(1), 16), null);
            } catch (NumberFormatException e) {
                return this;
            }
        }
        // An unknown or non-colour name leaves the style as it is here, where Minecraft's text
        // colour parsing reports an error.
        class_124 f = class_124.method_533(s);
        return f != null && f.method_543() ? method_10977(f) : this;
    }

    public class_2583 withBold(Boolean value) {
        return new class_2583(color, colorName, value, italic, underlined, strikethrough, obfuscated);
    }

    public class_2583 withUnderline(Boolean value) {
        return new class_2583(color, colorName, bold, italic, value, strikethrough, obfuscated);
    }

    public class_2583 withStrikethrough(Boolean value) {
        return new class_2583(color, colorName, bold, italic, underlined, value, obfuscated);
    }

    public class_2583 withObfuscated(Boolean value) {
        return new class_2583(color, colorName, bold, italic, underlined, strikethrough, value);
    }

    /** Applies one formatting: a colour, a style flag, or RESET (empty style). */
    public class_2583 withFormatting(class_124 f) {
        if (f == null) return this;
        if (f == class_124.RESET) return EMPTY;
        if (f.method_543()) return method_10977(f);
        return switch (f) {
            case field_1067 -> withBold(true);
            case ITALIC -> method_10978(true);
            case UNDERLINE -> withUnderline(true);
            case STRIKETHROUGH -> withStrikethrough(true);
            case OBFUSCATED -> withObfuscated(true);
            default -> this;
        };
    }

    /** This style with unset values taken from the parent. */
    public class_2583 withParent(class_2583 parent) {
        if (parent == null || parent == EMPTY) return this;
        return new class_2583(
                color != null ? color : parent.color,
                color != null ? colorName : parent.colorName,
                bold != null ? bold : parent.bold,
                italic != null ? italic : parent.italic,
                underlined != null ? underlined : parent.underlined,
                strikethrough != null ? strikethrough : parent.strikethrough,
                obfuscated != null ? obfuscated : parent.obfuscated);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof class_2583 s)) return false;
        return Objects.equals(color, s.color) && Objects.equals(colorName, s.colorName) && Objects.equals(bold, s.bold)
                && Objects.equals(italic, s.italic) && Objects.equals(underlined, s.underlined)
                && Objects.equals(strikethrough, s.strikethrough) && Objects.equals(obfuscated, s.obfuscated);
    }

    @Override
    public int hashCode() { return Objects.hash(color, colorName, bold, italic, underlined, strikethrough, obfuscated); }

    @Override
    public String toString() {
        return "Style{color=" + colorString() + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined
                + ", strikethrough=" + strikethrough + ", obfuscated=" + obfuscated + "}";
    }
}
