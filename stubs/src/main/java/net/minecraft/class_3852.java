// Stand-in for Minecraft 1.21.1's VillagerProfession (class_3852): plain working replacement, not the game.
package net.minecraft;

/** A villager's job, known by its id. */
public class class_3852 {
    public static final class_3852 NONE = new class_3852("none");
    /** A stable profession for shop villagers: the librarian. */
    public static final class_3852 field_17065 = new class_3852("librarian");
    public static final class_3852 FARMER = new class_3852("farmer");
    public static final class_3852 NITWIT = new class_3852("nitwit");

    private final String id;

    public class_3852(String id) {
        this.id = id;
    }

    public String id() { return id; }

    public static class_3852 byId(String id) {
        for (class_3852 p : new class_3852[] {NONE, field_17065, FARMER, NITWIT}) if (p.id.equals(id)) return p;
        return NONE;
    }

    @Override
    public String toString() { return id; }
}
