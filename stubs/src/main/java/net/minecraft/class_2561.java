// Stand-in for Minecraft 1.21.1's Text (class_2561): plain working replacement, not the game.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.List;

/** A chat text: literal content, a style and appended siblings. */
public interface class_2561 {
    /** literal */
    static class_5250 method_43470(String text) { return new class_5250(text); }

    /** empty */
    static class_5250 method_43473() { return new class_5250(""); }

    /** copy: a new mutable text with the same content, style and siblings. */
    default class_5250 method_27661() {
        class_5250 t = new class_5250(getLiteral());
        t.setStyle(getStyle());
        for (class_2561 s : getSiblings()) t.method_10852(s);
        return t;
    }

    /** The literal content of this text alone (no siblings). */
    String getLiteral();

    class_2583 getStyle();

    List<class_2561> getSiblings();

    /** Plain text: this text and its siblings, with section-sign codes removed. */
    default String getString() {
        StringBuilder b = new StringBuilder();
        appendRaw(b);
        // Section-sign colour codes are stripped here, unlike Minecraft, whose getString returns
        // the content with such codes kept.
        return class_124.strip(b.toString());
    }

    /** Appends the raw content (codes kept) of this text and its siblings. */
    default void appendRaw(StringBuilder b) {
        b.append(getLiteral());
        for (class_2561 s : getSiblings()) s.appendRaw(b);
    }

    /** Serialization: texts to and from their JSON form. */
    final class class_2562 {
        private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

        private class_2562() {}

        /** toJsonString */
        public static String method_10867(class_2561 text, class_7225.class_7874 registries) {
            return GSON.toJson(toJsonTree(text));
        }

        /** The JSON form: a plain string for unstyled text without siblings, else an object. */
        public static JsonElement toJsonTree(class_2561 text) {
            class_2583 st = text.getStyle();
            if (text.getSiblings().isEmpty() && (st == null || st.isEmpty())) return new JsonPrimitive(text.getLiteral());
            JsonObject o = new JsonObject();
            o.addProperty("text", text.getLiteral());
            if (st != null) {
                if (st.getColor() != null) o.addProperty("color", st.colorString());
                if (st.getBold() != null) o.addProperty("bold", st.getBold());
                if (st.getItalic() != null) o.addProperty("italic", st.getItalic());
                if (st.getUnderlined() != null) o.addProperty("underlined", st.getUnderlined());
                if (st.getStrikethrough() != null) o.addProperty("strikethrough", st.getStrikethrough());
                if (st.getObfuscated() != null) o.addProperty("obfuscated", st.getObfuscated());
            }
            if (!text.getSiblings().isEmpty()) {
                JsonArray extra = new JsonArray();
                for (class_2561 s : text.getSiblings()) extra.add(toJsonTree(s));
                o.add("extra", extra);
            }
            return o;
        }

        /** fromJson: null for null/blank input; throws IllegalArgumentException on bad JSON. */
        public static class_5250 fromJson(String json, class_7225.class_7874 registries) {
            return fromJson(json);
        }

        public static class_5250 fromJson(String json) {
            if (json == null || json.isBlank()) return null;
            try {
                return fromJsonTree(JsonParser.parseString(json));
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("Bad text JSON: " + json, e);
            }
        }

        public static class_5250 fromJsonTree(JsonElement e) {
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonPrimitive()) return class_2561.method_43470(e.getAsString());
            if (e.isJsonArray()) {
                JsonArray a = e.getAsJsonArray();
                class_5250 base = null;
                for (JsonElement part : a) {
                    class_5250 t = fromJsonTree(part);
                    if (t == null) continue;
                    if (base == null) base = t; else base.method_10852(t);
                }
                return base == null ? class_2561.method_43473() : base;
            }
            JsonObject o = e.getAsJsonObject();
            // Translate and keybind keys become plain literal text here, and "with" arguments are
            // appended as siblings, each after a space; Minecraft keeps them as translatable or
            // keybind content with format arguments.
            String content = "";
            if (o.has("text")) content = o.get("text").getAsString();
            else if (o.has("translate")) content = o.get("translate").getAsString();
            else if (o.has("keybind")) content = o.get("keybind").getAsString();
            class_5250 t = class_2561.method_43470(content);
            class_2583 st = class_2583.EMPTY;
            // Only the colour and five flags are read; Minecraft's style also carries click and
            // hover events, insertion and font, which this stub drops both on reading and on
            // writing.
            if (o.has("color")) st = st.withColorString(o.get("color").getAsString());
            if (o.has("bold")) st = st.withBold(o.get("bold").getAsBoolean());
            if (o.has("italic")) st = st.method_10978(o.get("italic").getAsBoolean());
            if (o.has("underlined")) st = st.withUnderline(o.get("underlined").getAsBoolean());
            if (o.has("strikethrough")) st = st.withStrikethrough(o.get("strikethrough").getAsBoolean());
            if (o.has("obfuscated")) st = st.withObfuscated(o.get("obfuscated").getAsBoolean());
            t.setStyle(st);
            if (o.has("with") && o.get("with").isJsonArray()) {
                for (JsonElement arg : o.getAsJsonArray("with")) {
                    class_5250 a = fromJsonTree(arg);
                    if (a != null) t.method_10852(class_2561.method_43470(" ").method_10852(a));
                }
            }
            if (o.has("extra") && o.get("extra").isJsonArray()) {
                for (JsonElement x : o.getAsJsonArray("extra")) {
                    class_5250 s = fromJsonTree(x);
                    if (s != null) t.method_10852(s);
                }
            }
            return t;
        }
    }
}
