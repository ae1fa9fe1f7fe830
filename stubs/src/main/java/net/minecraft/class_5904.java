// Stand-in for Minecraft 1.21.1's TitleS2CPacket (class_5904): plain working replacement, not the game.
package net.minecraft;

/** Prints {@code [title NAME] text} (nothing for an empty text). */
public class class_5904 implements class_2596 {
    private final class_2561 text;

    public class_5904(class_2561 text) {
        this.text = text;
    }

    public class_2561 getText() {
        return text;
    }

    @Override
    public String describe(String playerName) {
        String t = text == null ? "" : text.getString();
        // An empty text only clears the line on the client; nothing to show.
        return t.isEmpty() ? null : "[title " + playerName + "] " + t;
    }
}
