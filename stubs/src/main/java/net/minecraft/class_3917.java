// Stand-in for Minecraft 1.21.1's ScreenHandlerType (class_3917): plain working replacement, not the game.
package net.minecraft;

/** A kind of screen: here the generic chest grids of 1 to 6 rows. */
public class class_3917<T extends class_1703> {
    /** GENERIC_9X1 */
    public static final class_3917<class_1707> field_18664 = new class_3917<>("generic_9x1", 1);
    /** GENERIC_9X2 */
    public static final class_3917<class_1707> field_18665 = new class_3917<>("generic_9x2", 2);
    /** GENERIC_9X3 */
    public static final class_3917<class_1707> field_17326 = new class_3917<>("generic_9x3", 3);
    /** GENERIC_9X4 */
    public static final class_3917<class_1707> field_18666 = new class_3917<>("generic_9x4", 4);
    /** GENERIC_9X5 */
    public static final class_3917<class_1707> field_18667 = new class_3917<>("generic_9x5", 5);
    /** GENERIC_9X6 */
    public static final class_3917<class_1707> field_17327 = new class_3917<>("generic_9x6", 6);

    private final String id;
    private final int rows;

    public class_3917(String id, int rows) {
        this.id = id;
        this.rows = rows;
    }

    public String id() { return id; }

    public int rows() { return rows; }

    @Override
    public String toString() { return "minecraft:" + id; }
}
