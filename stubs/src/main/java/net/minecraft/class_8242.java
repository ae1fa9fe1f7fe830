// Stand-in for Minecraft 1.21.1's SignText (class_8242): plain working replacement, not the game.
package net.minecraft;

import java.util.Arrays;

/** The four lines of one side of a sign (immutable). */
public final class class_8242 {
    private final class_2561[] messages;
    private final String color;
    private final boolean glowing;

    public class_8242() {
        this(new class_2561[] {class_2561.method_43473(), class_2561.method_43473(), class_2561.method_43473(),
                class_2561.method_43473()}, "black", false);
    }

    public class_8242(class_2561[] messages, String color, boolean glowing) {
        // Copied and cut or padded to four lines, with nulls turned into empty text; the game's
        // SignText stores the given arrays unchanged.
        this.messages = Arrays.copyOf(messages, 4);
        for (int i = 0; i < 4; i++) if (this.messages[i] == null) this.messages[i] = class_2561.method_43473();
        // This is a colour name here, while the game's SignText holds a DyeColor.
        this.color = color;
        this.glowing = glowing;
    }

    /** getMessage (the filtered flag changes nothing here) */
    public class_2561 method_49859(int line, boolean filtered) {
        // The game returns the line's filtered copy when the flag is set; this stub keeps no
        // filtered lines.
        return messages[line];
    }

    /** withMessage */
    public class_8242 method_49857(int line, class_2561 message) {
        class_2561[] copy = messages.clone();
        copy[line] = message;
        return new class_8242(copy, color, glowing);
    }

    public class_2561[] getMessages() {
        return messages.clone();
    }

    public String getColor() {
        return color;
    }

    public boolean isGlowing() {
        return glowing;
    }

    /** The lines as plain text. */
    public String[] plainLines() {
        String[] out = new String[4];
        for (int i = 0; i < 4; i++) out[i] = messages[i].getString();
        return out;
    }

    /** {messages: [json, json, json, json], color: "black", has_glowing_text: 0b} */
    public class_2487 toNbt(class_7225.class_7874 lookup) {
        class_2487 nbt = new class_2487();
        class_2499 list = new class_2499();
        for (class_2561 m : messages) list.add(class_2519.of(class_2561.class_2562.method_10867(m, lookup)));
        nbt.method_10566("messages", list);
        nbt.method_10582("color", color);
        nbt.method_10556("has_glowing_text", glowing);
        return nbt;
    }

    public static class_8242 fromNbt(class_2487 nbt, class_7225.class_7874 lookup) {
        class_2561[] lines = new class_2561[4];
        class_2499 list = nbt.method_10554("messages", 8);
        for (int i = 0; i < 4; i++) {
            lines[i] = i < list.size() ? class_2561.class_2562.fromJson(list.getString(i), lookup) : class_2561.method_43473();
        }
        String color = nbt.method_10545("color") ? nbt.method_10558("color") : "black";
        return new class_8242(lines, color, nbt.method_10577("has_glowing_text"));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof class_8242 t)) return false;
        if (glowing != t.glowing || !color.equals(t.color)) return false;
        for (int i = 0; i < 4; i++) if (!messages[i].equals(t.messages[i])) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(messages) * 31 + color.hashCode();
    }
}
