// Stand-in for Minecraft 1.21.1's GameMode (class_1934): plain working replacement, not the game.
package net.minecraft;

public enum class_1934 {
    /** SURVIVAL */
    field_9215(0, "survival"),
    /** CREATIVE */
    field_9220(1, "creative"),
    /** ADVENTURE */
    field_9216(2, "adventure"),
    /** SPECTATOR */
    field_9219(3, "spectator");

    public static final class_1934 SURVIVAL = field_9215;
    public static final class_1934 CREATIVE = field_9220;
    public static final class_1934 ADVENTURE = field_9216;
    public static final class_1934 SPECTATOR = field_9219;

    private final int id;
    private final String name;

    class_1934(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /** getId */
    public int method_8379() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** byId: an unknown id gives survival. */
    public static class_1934 method_8384(int id) {
        for (class_1934 m : values()) if (m.id == id) return m;
        return field_9215;
    }

    /** By name ("survival", "creative", ...), or null. */
    public static class_1934 byName(String name) {
        for (class_1934 m : values()) if (m.name.equalsIgnoreCase(name)) return m;
        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
