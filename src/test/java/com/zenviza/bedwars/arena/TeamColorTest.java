/*
 * Tests TeamColor.colorize. Coloured block families switch to the team's colour and keep their
 * count, plain glass becomes stained glass, and blocks without a colour are left unchanged.
 * Dyeable leather gets the dye component on a new stack while the template stays undyed.
 */
package com.zenviza.bedwars.arena;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class TeamColorTest {

    private static class_1799 stack(String id, int count) {
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60656(id)), count);
    }

    /**
     * Returns the registry path of the stack's item, e.g. "light_blue_wool", so results are
     * compared by name.
     */
    private static String id(class_1799 s) {
        return class_7923.field_41178.method_10221(s.method_7909()).method_12832();
    }

    @Test
    void colorizeSwapsTheDyeFamilyAndKeepsTheCount() {
        class_1799 wool = TeamColor.LIGHT_BLUE.colorize(stack("light_gray_wool", 7));
        assertEquals("light_blue_wool", id(wool));
        assertEquals(7, wool.method_7947());
        assertEquals("red_stained_glass", id(TeamColor.RED.colorize(stack("glass", 1))));
        assertEquals("blue_concrete", id(TeamColor.BLUE.colorize(stack("white_concrete", 1))));
        assertEquals("end_stone", id(TeamColor.BLUE.colorize(stack("end_stone", 1))));
    }

    @Test
    void dyeableItemsGetTheTeamColour() {
        class_1799 template = stack("leather_chestplate", 1);
        class_1799 chest = TeamColor.RED.colorize(template);
        assertEquals("leather_chestplate", id(chest));
        // The dyed chest carries the component, the template passed in does not, and a non-dyeable
        // sword never gets it.
        assertNotNull(chest.method_57824(class_9334.field_49644));
        assertNull(template.method_57824(class_9334.field_49644), "the caller's stack was dyed in place");
        assertNull(TeamColor.RED.colorize(stack("iron_sword", 1)).method_57824(class_9334.field_49644));
    }
}
