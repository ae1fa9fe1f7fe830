// Stand-in for Minecraft 1.21.1's WorldTimeUpdateS2CPacket (class_2761): plain working replacement, not the game.
package net.minecraft;

/** The world time and time of day a client shows. Prints {@code [time NAME] <timeOfDay>}. */
public class class_2761 implements class_2596 {
    private final long time;
    private final long timeOfDay;
    private final boolean doDaylightCycle;

    public class_2761(long time, long timeOfDay, boolean doDaylightCycle) {
        this.time = time;
        this.timeOfDay = timeOfDay;
        this.doDaylightCycle = doDaylightCycle;
    }

    public long getTime() {
        return time;
    }

    public long getTimeOfDay() {
        return timeOfDay;
    }

    public boolean cycles() {
        return doDaylightCycle;
    }

    @Override
    public String describe(String playerName) {
        return "[time " + playerName + "] " + timeOfDay;
    }
}
