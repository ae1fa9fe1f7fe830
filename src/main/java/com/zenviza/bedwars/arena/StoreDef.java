package com.zenviza.bedwars.arena;

import com.zenviza.bedwars.shop.Shops;

import net.minecraft.class_2487;

/** Shop placed in an arena. */
public class StoreDef {

    public Loc loc;
    public String name;
    /** Shop list used by this store. */
    public String shop = Shops.DEFAULT;
    /** Team of the store, or null. */
    public String team;
    /** Entity type of the shop mob, or null. */
    public String mob;

    public class_2487 save() {
        class_2487 t = new class_2487();
        // loc is required; it is saved without a null check.
        t.method_10566("loc", this.loc.save());
        // Optional fields are omitted when null and stay null on load.
        if (this.name != null) t.method_10582("name", this.name);
        t.method_10582("shop", this.shop);
        if (this.team != null) t.method_10582("team", this.team);
        if (this.mob != null) t.method_10582("mob", this.mob);
        return t;
    }

    public static StoreDef load(class_2487 t) {
        StoreDef s = new StoreDef();
        s.loc = Loc.load(t.method_10562("loc"));
        if (t.method_10545("name")) s.name = t.method_10558("name");
        // An absent shop key falls back to "default", the same as a new store.
        s.shop = t.method_10545("shop") ? t.method_10558("shop") : Shops.DEFAULT;
        if (t.method_10545("team")) s.team = t.method_10558("team");
        if (t.method_10545("mob")) s.mob = t.method_10558("mob");
        return s;
    }
}
