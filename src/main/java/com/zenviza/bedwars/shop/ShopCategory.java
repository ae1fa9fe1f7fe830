package com.zenviza.bedwars.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenviza.bedwars.util.ItemData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;

/** A page of a shop. Its icon's custom name is the category's name. */
public class ShopCategory {
    public class_1799 icon;
    /** Slot of the icon in the shop menu, 0-53. */
    public int slot;
    public final List<ShopItem> items = new ArrayList<>();

    public ShopCategory(class_1799 icon, int slot) {
        this.icon = icon;
        this.slot = slot;
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("icon", ItemData.save(icon));
        o.addProperty("slot", slot);
        JsonArray arr = new JsonArray();
        for (ShopItem i : items) arr.add(i.toJson());
        o.add("items", arr);
        return o;
    }

    /** Items with an empty stack (an item this server doesn't have) are left out. */
    public static ShopCategory fromJson(JsonObject o, int dataVersion) throws Exception {
        ShopCategory c = new ShopCategory(ItemData.parse(o.get("icon").getAsString(), dataVersion),
                o.get("slot").getAsInt());
        for (JsonElement e : o.getAsJsonArray("items")) {
            ShopItem i = ShopItem.fromJson(e.getAsJsonObject(), dataVersion);
            if (i != null) c.items.add(i);
        }
        return c;
    }
}
