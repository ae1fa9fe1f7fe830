// Stand-in for Minecraft 1.21.1's SharedConstants (class_155): plain working replacement, not the game.
package net.minecraft;

/** Constants of the running game version. */
public final class class_155 {
    private class_155() {}

    /** The data version of 1.21.1. */
    public static final int DATA_VERSION = 3955;
    public static final String VERSION_NAME = "1.21.1";

    private static final class_6489 GAME_VERSION = new class_6489() {
        private final class_6595 save = new class_6595(DATA_VERSION, "main");
        @Override public class_6595 method_37912() { return save; }
        @Override public String name() { return VERSION_NAME; }
    };

    /** getGameVersion */
    public static class_6489 method_16673() { return GAME_VERSION; }
}
