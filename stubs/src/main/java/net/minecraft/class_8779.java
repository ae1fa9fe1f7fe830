// Stand-in for Minecraft 1.21.1's AdvancementEntry (class_8779): plain working replacement, not the game.
package net.minecraft;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An advancement with its id. The known advancements are kept in a static map (see byId). */
public class class_8779 {
    private static final Map<String, class_8779> BY_ID = new LinkedHashMap<>();

    static {
        add("story/root", "Minecraft", false, "crafting_table");
        add("story/mine_stone", "Stone Age", true, "get_stone");
        add("story/upgrade_tools", "Getting an Upgrade", true, "stone_pickaxe");
        add("story/smelt_iron", "Acquire Hardware", true, "iron");
        add("story/obtain_armor", "Suit Up", true, "iron_helmet", "iron_chestplate", "iron_leggings", "iron_boots");
        add("adventure/sleep_in_bed", "Sweet Dreams", true, "slept_in_bed");
        add("adventure/kill_a_mob", "Monster Hunter", true, "zombie", "skeleton", "spider");
    }

    private static void add(String path, String title, boolean announce, String... criteria) {
        class_2960 id = class_2960.method_60656(path);
        BY_ID.put(id.toString(), new class_8779(id, new class_161(title, announce, criteria)));
    }

    private final class_2960 id;
    private final class_161 value;

    public class_8779(class_2960 id, class_161 value) {
        this.id = id;
        this.value = value;
    }

    /** id */
    public class_2960 comp_1919() {
        return id;
    }

    /** value */
    public class_161 comp_1920() {
        return value;
    }

    /** A known advancement by id ("minecraft:story/mine_stone" or "story/mine_stone"), or null. */
    public static class_8779 byId(String id) {
        if (id == null) return null;
        return BY_ID.get(id.contains(":") ? id : "minecraft:" + id);
    }

    public static Collection<class_8779> all() {
        return Collections.unmodifiableCollection(BY_ID.values());
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
