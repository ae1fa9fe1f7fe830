package com.zenviza.bedwars.shop;

import java.util.ArrayList;
import java.util.List;

/** A shop: categories placed on the slots of a six-row menu. Saved as shops/<id>.json. */
public class Shop {
    public final String id;
    public final List<ShopCategory> categories = new ArrayList<>();

    public Shop(String id) {
        this.id = id;
    }

    /**
     * The category at this slot, or null. The menus draw categories in list order, so of two on
     * the same slot the later one is shown, and that one is returned.
     */
    public ShopCategory at(int slot) {
        for (int i = categories.size() - 1; i >= 0; i--) {
            if (categories.get(i).slot == slot) return categories.get(i);
        }
        return null;
    }
}
