// Stand-in for Minecraft 1.21.1's TitleFadeS2CPacket (class_5905): plain working replacement, not the game.
package net.minecraft;

/** Title fade times in ticks. Prints nothing. */
public class class_5905 implements class_2596 {
    private final int fadeIn;
    private final int stay;
    private final int fadeOut;

    public class_5905(int fadeIn, int stay, int fadeOut) {
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }

    public int fadeIn() {
        return fadeIn;
    }

    public int stay() {
        return stay;
    }

    public int fadeOut() {
        return fadeOut;
    }

    @Override
    public String describe(String playerName) {
        return null;
    }
}
