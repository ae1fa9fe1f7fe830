// Stand-in for Minecraft 1.21.1's BossBar (class_1259): plain working replacement, not the game.
package net.minecraft;

import java.util.UUID;

/** A boss bar: a name, a fill (0..1), a colour and a style. */
public abstract class class_1259 {
    private final UUID uuid;
    protected class_2561 name;
    protected float percent = 1.0F;
    protected class_1260 color;
    protected class_1261 style;

    public class_1259(UUID uuid, class_2561 name, class_1260 color, class_1261 style) {
        this.uuid = uuid;
        this.name = name;
        this.color = color;
        this.style = style;
    }

    public UUID getUuid() {
        return uuid;
    }

    public class_2561 getName() {
        return name;
    }

    public float getPercent() {
        return percent;
    }

    public class_1260 getColor() {
        return color;
    }

    public class_1261 getStyle() {
        return style;
    }

    /** setName */
    public void method_5413(class_2561 name) {
        this.name = name;
    }

    /** setPercent */
    public void method_5408(float percent) {
        this.percent = percent;
    }

    /** Bar colours. */
    public enum class_1260 {
        /** YELLOW */
        field_5782,
        /** GREEN */
        field_5785
    }

    /** Bar styles. */
    public enum class_1261 {
        /** a notched style */
        field_5790
    }
}
