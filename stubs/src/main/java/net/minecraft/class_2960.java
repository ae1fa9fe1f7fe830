// Stand-in for Minecraft 1.21.1's Identifier (class_2960): plain working replacement, not the game.
package net.minecraft;

import java.util.Objects;

public final class class_2960 implements Comparable<class_2960> {
    public static final String DEFAULT_NAMESPACE = "minecraft";

    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static boolean isNamespaceValid(String s) {
        // A null or empty namespace gives false here, while the game's check only tests each
        // character, so an empty namespace passes there and null throws.
        if (s == null || s.isEmpty()) return false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
        }
        return true;
    }

    public static boolean isPathValid(String s) {
        // An empty path is refused here but accepted by the game, so tryParse of "ns:" gives null
        // only in this stub.
        if (s == null || s.isEmpty()) return false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
        }
        return true;
    }

    /** of(namespace, path): throws IllegalArgumentException on invalid characters. */
    public static class_2960 method_60655(String namespace, String path) {
        // The game throws InvalidIdentifierException for these bad characters, not
        // IllegalArgumentException.
        if (!isNamespaceValid(namespace)) throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
        if (!isPathValid(path)) throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
        return new class_2960(namespace, path);
    }

    /** ofVanilla(path). */
    public static class_2960 method_60656(String path) {
        return method_60655(DEFAULT_NAMESPACE, path);
    }

    /** tryParse: "ns:path" or "path" (minecraft namespace); null when invalid. */
    public static class_2960 method_12829(String id) {
        if (id == null) return null;
        int colon = id.indexOf(':');
        String ns = colon >= 0 ? id.substring(0, colon) : DEFAULT_NAMESPACE;
        String path = colon >= 0 ? id.substring(colon + 1) : id;
        if (colon == 0) ns = DEFAULT_NAMESPACE;
        if (!isNamespaceValid(ns) || !isPathValid(path)) return null;
        return new class_2960(ns, path);
    }

    /** Parses "ns:path" or "path"; throws IllegalArgumentException when invalid. */
    public static class_2960 of(String id) {
        class_2960 r = method_12829(id);
        if (r == null) throw new IllegalArgumentException("Invalid identifier: " + id);
        return r;
    }

    public String method_12832() { return path; }

    public String method_12836() { return namespace; }

    @Override
    public String toString() { return namespace + ":" + path; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof class_2960 other)) return false;
        return namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() { return Objects.hash(namespace, path); }

    @Override
    public int compareTo(class_2960 o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}
