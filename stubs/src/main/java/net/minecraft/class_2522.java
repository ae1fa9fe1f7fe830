// Stand-in for Minecraft 1.21.1's StringNbtReader (class_2522): plain working replacement, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Reads SNBT (the text form that the NBT classes' toString() write). */
public final class class_2522 {
    private static final Pattern BYTE = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE);
    private static final Pattern SHORT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE);
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");
    private static final Pattern LONG = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE);
    private static final Pattern FLOAT = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f", Pattern.CASE_INSENSITIVE);
    private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d", Pattern.CASE_INSENSITIVE);
    private static final Pattern DOUBLE_PLAIN = Pattern.compile("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);

    private final String text;
    private int pos;

    private class_2522(String text) { this.text = text; }

    /** parse: reads a compound; throws IllegalArgumentException on bad input. */
    public static class_2487 method_10718(String snbt) {
        // Bad input throws the unchecked IllegalArgumentException here; the game's reader throws
        // Brigadier's checked CommandSyntaxException.
        class_2520 e = parseElement(snbt);
        if (!(e instanceof class_2487 c)) throw new IllegalArgumentException("Expected a compound tag: " + snbt);
        return c;
    }

    /** Reads any SNBT value; throws IllegalArgumentException on bad input. */
    public static class_2520 parseElement(String snbt) {
        if (snbt == null) throw new IllegalArgumentException("No SNBT given");
        class_2522 r = new class_2522(snbt);
        class_2520 e = r.readValue();
        r.skipWs();
        if (r.pos < r.text.length()) throw r.error("Unexpected trailing data");
        return e;
    }

    private IllegalArgumentException error(String what) {
        return new IllegalArgumentException(what + " at position " + pos + ": " + text);
    }

    private void skipWs() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    private boolean canRead() { return pos < text.length(); }

    private char peek() { return text.charAt(pos); }

    private void expect(char c) {
        skipWs();
        if (!canRead() || peek() != c) throw error("Expected '" + c + "'");
        pos++;
    }

    private static boolean unquotedChar(char c) {
        return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')
                || c == '_' || c == '-' || c == '.' || c == '+';
    }

    private String readUnquoted() {
        int start = pos;
        while (canRead() && unquotedChar(peek())) pos++;
        return text.substring(start, pos);
    }

    private String readQuoted() {
        char q = text.charAt(pos++);
        StringBuilder b = new StringBuilder();
        while (canRead()) {
            char c = text.charAt(pos++);
            if (c == '\\') {
                if (!canRead()) break;
                char n = text.charAt(pos++);
                // Escapes such as \n and \t, and any other escaped character, are accepted here;
                // the game's reader allows only an escaped backslash or the quote character and
                // rejects the rest.
                switch (n) {
                    case 'n' -> b.append('\n');
                    case 't' -> b.append('\t');
                    case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    default -> b.append(n);
                }
            } else if (c == q) {
                return b.toString();
            } else {
                b.append(c);
            }
        }
        throw error("Unclosed quoted string");
    }

    private String readKey() {
        skipWs();
        if (!canRead()) throw error("Expected key");
        char c = peek();
        if (c == '"' || c == '\'') return readQuoted();
        String k = readUnquoted();
        if (k.isEmpty()) throw error("Expected key");
        return k;
    }

    private class_2520 readValue() {
        skipWs();
        if (!canRead()) throw error("Expected value");
        char c = peek();
        if (c == '{') return readCompound();
        if (c == '[') return readListOrArray();
        if (c == '"' || c == '\'') return class_2519.of(readQuoted());
        String token = readUnquoted();
        if (token.isEmpty()) throw error("Expected value");
        return typed(token);
    }

    private static class_2520 typed(String s) {
        try {
            if (FLOAT.matcher(s).matches()) return class_2494.of(Float.parseFloat(s.substring(0, s.length() - 1)));
            if (BYTE.matcher(s).matches()) return class_2481.of(Byte.parseByte(s.substring(0, s.length() - 1)));
            if (LONG.matcher(s).matches()) return class_2503.of(Long.parseLong(s.substring(0, s.length() - 1)));
            if (SHORT.matcher(s).matches()) return class_2516.of(Short.parseShort(s.substring(0, s.length() - 1)));
            if (INT.matcher(s).matches()) return class_2497.of(Integer.parseInt(s));
            if (DOUBLE.matcher(s).matches()) return class_2489.of(Double.parseDouble(s.substring(0, s.length() - 1)));
            if (DOUBLE_PLAIN.matcher(s).matches()) return class_2489.of(Double.parseDouble(s));
        } catch (NumberFormatException ignored) {
            // out of range: read as a string
        }
        if (s.equalsIgnoreCase("true")) return class_2481.of(true);
        if (s.equalsIgnoreCase("false")) return class_2481.of(false);
        return class_2519.of(s);
    }

    private class_2487 readCompound() {
        expect('{');
        class_2487 c = new class_2487();
        skipWs();
        if (canRead() && peek() == '}') { pos++; return c; }
        while (true) {
            String key = readKey();
            expect(':');
            c.method_10566(key, readValue());
            skipWs();
            if (!canRead()) throw error("Unclosed compound");
            char n = text.charAt(pos++);
            if (n == '}') return c;
            if (n != ',') { pos--; throw error("Expected ',' or '}'"); }
            skipWs();
            if (canRead() && peek() == '}') { pos++; return c; }
        }
    }

    private class_2520 readListOrArray() {
        expect('[');
        skipWs();
        if (pos + 1 < text.length() && text.charAt(pos + 1) == ';' && "BILbil".indexOf(peek()) >= 0) {
            char kind = Character.toUpperCase(peek());
            pos += 2;
            return readArray(kind);
        }
        class_2499 list = new class_2499();
        if (canRead() && peek() == ']') { pos++; return list; }
        while (true) {
            class_2520 v = readValue();
            if (!list.isEmpty() && v.getType() != list.getHeldType()) throw error("Mixed types in list");
            list.add(v);
            skipWs();
            if (!canRead()) throw error("Unclosed list");
            char n = text.charAt(pos++);
            if (n == ']') return list;
            if (n != ',') { pos--; throw error("Expected ',' or ']'"); }
            skipWs();
            if (canRead() && peek() == ']') { pos++; return list; }
        }
    }

    private class_2520 readArray(char kind) {
        List<class_2514> values = new ArrayList<>();
        skipWs();
        if (canRead() && peek() == ']') {
            pos++;
        } else {
            while (true) {
                class_2520 v = readValue();
                if (!(v instanceof class_2514 n)) throw error("Expected a number in array");
                values.add(n);
                skipWs();
                if (!canRead()) throw error("Unclosed array");
                char n2 = text.charAt(pos++);
                if (n2 == ']') break;
                // After a comma, a closing ']' fails here with "Expected value", while the game's
                // reader accepts a trailing comma in arrays.
                if (n2 != ',') { pos--; throw error("Expected ',' or ']'"); }
            }
        }
        switch (kind) {
            case 'B' -> {
                byte[] a = new byte[values.size()];
                for (int i = 0; i < a.length; i++) a[i] = values.get(i).byteValue();
                return new class_2479(a);
            }
            case 'I' -> {
                int[] a = new int[values.size()];
                for (int i = 0; i < a.length; i++) a[i] = values.get(i).intValue();
                return new class_2495(a);
            }
            default -> {
                long[] a = new long[values.size()];
                for (int i = 0; i < a.length; i++) a[i] = values.get(i).longValue();
                return new class_2501(a);
            }
        }
    }
}
