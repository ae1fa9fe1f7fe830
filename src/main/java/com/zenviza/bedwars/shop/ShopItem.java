package com.zenviza.bedwars.shop;

import com.google.gson.JsonObject;
import com.zenviza.bedwars.arena.TeamColor;
import com.zenviza.bedwars.util.ItemData;

import net.minecraft.class_1799;

/** One entry in a category: the item that is sold plus what it costs. */
public class ShopItem {
    /** The item that gets sold, exactly as it was put in the editor
     *  (amount, NBT, enchantments and custom names are all kept). */
    public class_1799 stack;
    /**
     * Amount of the resource needed to buy. The editor keeps it within 0..100000.
     */
    public int price = 1;
    /** Name of the resource used to pay. */
    public String resource = "bronze";

    /** Tint the item in the buying player's team colour. */
    public boolean colorByTeam;

    /** Makes the sold item behave like a predefined one. */
    public Special special = Special.NONE;

    public ShopItem(class_1799 stack) {
        this.stack = stack;
    }

    /**
     * The stack is copied too, so changes to the copy do not reach this entry.
     */
    public ShopItem copy() {
        ShopItem s = new ShopItem(stack.method_7972());
        s.price = price;
        s.resource = resource;
        s.colorByTeam = colorByTeam;
        s.special = special;
        return s;
    }

    /** The stack to hand to a player buying this item. */
    public class_1799 build(TeamColor color) {
        // Works on a copy, so colouring and the special never change the stored stack.
        class_1799 s = stack.method_7972();
        // colorize returns the stack to use, so the result replaces s.
        if (colorByTeam && color != null) s = color.colorize(s);
        special.apply(s);
        return s;
    }

    // --- serialization --------------------------------------------------------

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("stack", ItemData.save(stack));
        o.addProperty("price", price);
        o.addProperty("resource", resource);
        o.addProperty("colorByTeam", colorByTeam);
        o.addProperty("special", special.id());
        return o;
    }

    /**
     * Returns null for an empty stack, and callers must skip it. A missing "stack", "price" or
     * "resource" throws.
     */
    public static ShopItem fromJson(JsonObject o, int dataVersion) throws Exception {
        class_1799 stack = ItemData.parse(o.get("stack").getAsString(), dataVersion);
        if (stack.method_7960()) return null;
        ShopItem s = new ShopItem(stack);
        s.price = o.get("price").getAsInt();
        s.resource = o.get("resource").getAsString();
        // Entries without these keys get no team colour and the special "none".
        s.colorByTeam = o.has("colorByTeam") && o.get("colorByTeam").getAsBoolean();
        s.special = Special.byId(o.has("special") ? o.get("special").getAsString() : "none");
        return s;
    }
}
