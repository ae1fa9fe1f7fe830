package com.zenviza.bedwars.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Item builders for menus. Strips default italics from hand-built names/lore.
 */
public final class Ui {

    private Ui() {}

    /** Plain styled component without Minecraft's default italic text flag. */
    public static MutableComponent plain(String s, ChatFormatting... styles) {
        return Component.m_237113_(s).m_130938_(st -> st.m_131155_(false)).m_130944_(styles);
    }

    public static ItemStack named(ItemStack s, Component name) {
        // reset italic then append so formatting in `name` is preserved
        s.m_41714_(Component.m_237119_().m_130938_(st -> st.m_131155_(false)).m_7220_(name));
        return s;
    }

    public static ItemStack named(Item item, Component name) {
        return named(new ItemStack(item), name);
    }

    public static ItemStack named(Item item, String legacyName) {
        return named(new ItemStack(item), Msg.c(legacyName));
    }

    public static void lore(ItemStack s, List<Component> lines) {
        // This creates the display tag when it is absent, so lore can be written to a bare stack.
        CompoundTag display = s.m_41698_("display");
        ListTag list = new ListTag();
        for (Component c : lines) list.add(line(c));
        // Any existing lore is replaced entirely.
        display.m_128365_("Lore", list);
    }

    public static void appendLore(ItemStack s, List<Component> lines) {
        CompoundTag display = s.m_41698_("display");
        // existing lore is a list tag (9) of string tags (8)
        ListTag list = display.m_128425_("Lore", 9) ? display.m_128437_("Lore", 8) : new ListTag();
        for (Component c : lines) list.add(line(c));
        display.m_128365_("Lore", list);
    }

    private static StringTag line(Component c) {
        Component nonItalic = Component.m_237119_().m_130938_(st -> st.m_131155_(false)).m_7220_(c);
        // Lore is stored as JSON text, so each line is serialized after the italic reset.
        return StringTag.m_129297_(Component.Serializer.m_130703_(nonItalic));
    }

    /** Adds the enchant glint without showing actual enchantments. */
    public static void glint(ItemStack s) {
        // If the stack already has enchantments, it keeps them, since overwriting would erase real
        // ones.
        if (s.m_41793_()) return;
        ListTag ench = new ListTag();
        // A single empty entry is enough to trigger the glint while listing no real enchantment.
        ench.add(new CompoundTag());
        s.m_41784_().m_128365_("Enchantments", ench);
    }

    public static ItemStack pane() {
        // A single space gives a blank-looking name; an empty name would fall back to the item's
        // default name.
        return named(Items.f_42183_, Component.m_237113_(" "));
    }

    public static ItemStack button(Item item, String name, String... lore) {
        ItemStack s = named(item, name);
        // With no lore arguments, the stack's lore is left untouched.
        if (lore.length > 0) {
            ArrayList<Component> l = new ArrayList<>();
            for (String x : lore) l.add(Msg.c(x));
            lore(s, l);
        }
        return s;
    }
}
