// Stand-in for Minecraft 1.21.1's NbtString (class_2519): plain working replacement, not the game.
package net.minecraft;

public final class class_2519 implements class_2520 {
    private final String value;

    private class_2519(String value) {
        if (value == null) throw new NullPointerException("Null string not allowed");
        this.value = value;
    }

    /** of(value) */
    public static class_2519 of(String value) { return new class_2519(value); }

    public String value() { return value; }

    @Override
    public byte getType() { return STRING_TYPE; }

    @Override
    public class_2520 copy() { return this; }

    @Override
    public String asString() { return value; }

    @Override
    public String toString() { return quote(value); }

    /** Quotes a string for SNBT: double quotes unless it holds " and no '. */
    public static String quote(String s) {
        // With both quote kinds present this picks double quotes; the game's NbtString picks
        // single quotes whenever the first quote found is a double quote.
        char q = (s.indexOf('"') >= 0 && s.indexOf('\'') < 0) ? '\'' : '"';
        StringBuilder b = new StringBuilder(s.length() + 2).append(q);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == q) b.append('\\');
            b.append(c);
        }
        return b.append(q).toString();
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2519 s && s.value.equals(value); }

    @Override
    public int hashCode() { return value.hashCode(); }
}
