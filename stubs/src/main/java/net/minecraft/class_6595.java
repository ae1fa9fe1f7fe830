// Stand-in for Minecraft 1.21.1's SaveVersion (class_6595): plain working replacement, not the game.
package net.minecraft;

/** The data version saved with world data. */
public final class class_6595 {
    private final int id;
    private final String series;

    public class_6595(int id, String series) {
        this.id = id;
        this.series = series;
    }

    /** getId */
    public int method_38494() { return id; }

    public String series() { return series; }

    @Override
    public String toString() { return series + "/" + id; }
}
