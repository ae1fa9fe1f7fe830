// Stand-in for Minecraft 1.21.1's HungerManager (class_1702): plain working replacement, not the game.
package net.minecraft;

/** Food level (0..20) and saturation. */
public class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    /** getFoodLevel */
    public int method_7586() { return foodLevel; }

    /** setFoodLevel */
    public void method_7580(int food) { this.foodLevel = Math.max(0, Math.min(20, food)); }

    /** getSaturationLevel */
    public float method_7589() { return saturationLevel; }

    /** setSaturationLevel */
    public void method_7581(float saturation) { this.saturationLevel = Math.max(0.0F, Math.min(foodLevel, saturation)); }

    public void writeNbt(class_2487 nbt) {
        nbt.method_10569("foodLevel", foodLevel);
        nbt.method_10548("foodSaturationLevel", saturationLevel);
    }

    public void readNbt(class_2487 nbt) {
        if (nbt.method_10545("foodLevel")) {
            foodLevel = nbt.method_10550("foodLevel");
            saturationLevel = nbt.method_10583("foodSaturationLevel");
        }
    }
}
