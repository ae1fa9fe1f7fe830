// Stand-in for Minecraft 1.21.1's SignedMessage (class_7471): plain working replacement, not the game.
package net.minecraft;

/** A chat message as typed by a player. */
public class class_7471 {
    private final String content;

    public class_7471(String content) {
        this.content = content;
    }

    /** getSignedContent */
    public String method_44862() { return content; }

    @Override
    public String toString() { return content; }
}
