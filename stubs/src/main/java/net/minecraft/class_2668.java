// Stand-in for Minecraft 1.21.1's GameStateChangeS2CPacket (class_2668): plain working replacement, not the game.
package net.minecraft;

/** A change of the client's game state (weather here). Prints {@code [weather NAME] ...}. */
public class class_2668 implements class_2596 {
    /** RAIN_STARTED */
    public static final class_5402 field_25646 = new class_5402(1, "rain_started");
    /** RAIN_STOPPED */
    public static final class_5402 field_25647 = new class_5402(2, "rain_stopped");
    /** RAIN_GRADIENT_CHANGED */
    public static final class_5402 field_25652 = new class_5402(7, "rain_gradient");

    private final class_5402 reason;
    private final float value;

    public class_2668(class_5402 reason, float value) {
        this.reason = reason;
        this.value = value;
    }

    public class_5402 getReason() {
        return reason;
    }

    public float getValue() {
        return value;
    }

    @Override
    public String describe(String playerName) {
        String text = reason == field_25652 ? reason.name() + " " + value : reason.name();
        return "[weather " + playerName + "] " + text;
    }

    /** Why the game state changes. */
    public static class class_5402 {
        private final int id;
        private final String name;

        public class_5402(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int id() {
            return id;
        }

        public String name() {
            return name;
        }
    }
}
