// Stand-in for Minecraft 1.21.1's SheepEntity (class_1472): plain working replacement, not the game.
package net.minecraft;

/** A sheep with a wool colour. */
public class class_1472 extends class_1308 {
    private class_1767 color = class_1767.field_7952;

    public class_1472(class_1299<? extends class_1472> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected double defaultMaxHealth() { return 8.0; }

    /** setColor */
    public void method_6631(class_1767 color) { this.color = color; }

    public class_1767 getColor() { return color; }

    @Override
    protected void writeCustomDataToNbt(class_2487 nbt) {
        super.writeCustomDataToNbt(nbt);
        // The game saves the colour as a byte id, not its name, so the formats differ.
        nbt.method_10582("Color", color.method_7792());
    }

    @Override
    protected void readCustomDataFromNbt(class_2487 nbt) {
        super.readCustomDataFromNbt(nbt);
        if (nbt.method_10545("Color")) {
            for (class_1767 c : class_1767.values()) if (c.method_7792().equals(nbt.method_10558("Color"))) color = c;
        }
    }

    @Override
    public String describe() {
        return super.describe() + " color=" + color.method_7792();
    }
}
