// Stand-in for Minecraft 1.21.1's SubtitleS2CPacket (class_5903): plain working replacement, not the game.
package net.minecraft;

/** Prints {@code [subtitle NAME] text} (nothing for an empty text). */
public class class_5903 implements class_2596 {
    private final class_2561 text;

    public class_5903(class_2561 text) {
        this.text = text;
    }

    public class_2561 getText() {
        return text;
    }

    @Override
    public String describe(String playerName) {
        String t = text == null ? "" : text.getString();
        // An empty text only clears the line on the client; nothing to show.
        return t.isEmpty() ? null : "[subtitle " + playerName + "] " + t;
    }
}
