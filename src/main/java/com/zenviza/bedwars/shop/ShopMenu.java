/*
 * Presents a shop as a six-row chest window whose 54 slots render() fills with either the category
 * grid or the open category's paged item list. Clicks inside the grid never move items:
 * method_7593 turns them into handle() calls, which switch category, change page or call buy(),
 * and then resyncs the window. buy() checks the game state, pays with count and remove, hands out
 * stacks through give, and re-renders. The open category and the page are the only state kept
 * between clicks, and each change to them is followed by render().
 */
package com.zenviza.bedwars.shop;

import com.zenviza.bedwars.config.ResourceType;
import com.zenviza.bedwars.config.Resources;
import com.zenviza.bedwars.game.Game;
import com.zenviza.bedwars.game.GamePlayer;
import com.zenviza.bedwars.util.Msg;
import com.zenviza.bedwars.util.Ui;

import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3917;
import net.minecraft.class_747;

/**
 * The shop window. Clicks in the shop grid are handled here instead of moving items, so nothing can be
 * taken out or put in.
 */
public class ShopMenu extends class_1707 {

    /**
     * Rows 2 to 5 (slots 9 to 44) hold items, so a page holds 36; handle() maps slot 9 on page 1
     * to item index 36.
     */
    static final int ITEMS_PER_PAGE = 36;
    /**
     * The 54-slot inventory made in open(); render() rewrites it completely on each call.
     */
    private final class_1277 box;
    private final class_3222 player;
    private final Game game;
    private final Shop shop;

    private ShopCategory open;     // null = the category grid.
    /**
     * Zero-based page within the open category, reset to 0 whenever a category is opened.
     */
    private int page;

    public static void open(class_3222 p, Game game, Shop shop) {
        // Each opening builds a new menu with a fresh 54-slot box for p.
        p.method_17355(new class_747((id, inv, pl) ->
                new ShopMenu(id, inv, new class_1277(54), p, game, shop), Msg.c("&lShop")));
    }

    private ShopMenu(int id, class_1661 inv, class_1277 box, class_3222 player, Game game, Shop shop) {
        // Six rows over the shared box; render() runs last because it needs box, player, game and
        // shop already set.
        super(class_3917.field_17327, id, inv, box, 6);
        this.box = box;
        this.player = player;
        this.game = game;
        this.shop = shop;
        render();
    }

    private void render() {
        // Clearing first keeps items from a previous page or from the category grid from lingering
        // in slots the new view leaves empty.
        box.method_5448();
        if (open == null) {
            for (ShopCategory c : shop.categories) {
                // Categories whose slot lies outside 0..53 are not placed.
                if (c.slot >= 0 && c.slot < 54) {
                    // The icon is copied before hideDetails so the category's stored stack keeps
                    // its details.
                    class_1799 icon = c.icon.method_7972();
                    Ui.hideDetails(icon);
                    box.method_5447(c.slot, icon);
                }
            }
            return;
        }

        // Row 1 is Back at slot 0 plus panes; row 6 is panes, which the page buttons at 45, 49 and
        // 53 may overwrite.
        box.method_5447(0, Ui.named(class_1802.field_8077, "&cBack"));
        for (int i = 1; i < 9; i++) box.method_5447(i, Ui.pane());
        for (int i = 45; i < 54; i++) box.method_5447(i, Ui.pane());

        GamePlayer gp = game.player(player);
        // Example: page 1 of a 50-item category gives start 36 and fills slots 9 to 22 with items
        // 36 to 49.
        int start = page * ITEMS_PER_PAGE;
        for (int i = 0; i < ITEMS_PER_PAGE && start + i < open.items.size(); i++) {
            box.method_5447(9 + i, display(open.items.get(start + i), gp));
        }
        if (page > 0) box.method_5447(45, Ui.named(class_1802.field_8107, "&ePrevious page"));
        // Next is shown only when items remain past this page; on page 1 of 50 items, 72 < 50
        // fails, so there is none.
        if (start + ITEMS_PER_PAGE < open.items.size()) {
            box.method_5447(53, Ui.named(class_1802.field_8107, "&eNext page"));
        }
        // The page label appears only when the category needs more than one page.
        if (open.items.size() > ITEMS_PER_PAGE) {
            box.method_5447(49, Ui.named(class_1802.field_8407, "&7Page " + (page + 1)));
        }
    }

    /**
     * Builds the stack in the player's team colour, or with null when there is no player or team,
     * then adds lore with the price and the built stack's count.
     */
    static class_1799 display(ShopItem item, GamePlayer gp) {
        class_1799 s = item.build(gp == null || gp.team == null ? null : gp.team.def.color);
        // Known resources are shown in their own colour; unknown ones by their raw name.
        ResourceType res = Resources.get(item.resource);
        String resName = res == null ? item.resource : Msg.colorCode(res.color) + res.displayName();
        Ui.appendLore(s, List.of(
                Msg.c("&7Price:"),
                Msg.c("&7" + item.price + " " + resName),
                Msg.c("&7Amount:"),
                Msg.c("&7" + s.method_7947())));
        return s;
    }

    @Override
    public void method_7593(int slot, int button, class_1713 type, class_1657 p) {
        // Each click in the shop's 54 slots is swallowed; only the two click types tested here
        // reach handle, the second as the shift shortcut.
        if (slot >= 0 && slot < 54) {
            if (type == class_1713.field_7790 || type == class_1713.field_7794) {
                handle(slot, type == class_1713.field_7794);
            }
            // Resync so the client drops whatever it predicted for this click.
            method_34252();
            return;
        }
        // Outside the shop grid, only collect-all and shift-moves are blocked.
        if (type != class_1713.field_7793 && type != class_1713.field_7794) {
            super.method_7593(slot, button, type, p);
            return;
        }
        // Blocked click types on the player's inventory are dropped and the client resynced.
        method_34252();
    }

    @Override
    public class_1799 method_7601(class_1657 p, int index) {
        // Returning the empty stack means a shift-transfer request moves nothing.
        return class_1799.field_8037;
    }

    /**
     * In the grid, a category slot opens that category; inside one, slot 0 goes back, 45 and 53
     * turn the page only when that button is shown, and slots 9 to 44 map to an item index.
     */
    private void handle(int slot, boolean shortcut) {
        if (open == null) {
            ShopCategory c = shop.at(slot);
            if (c != null) {
                open = c;
                page = 0;
                render();
            }
            return;
        }

        if (slot == 0) { open = null; render(); return; }
        if (slot == 45 && page > 0) { page--; render(); return; }
        if (slot == 53 && (page + 1) * ITEMS_PER_PAGE < open.items.size()) { page++; render(); return; }

        // Example: page 2, slot 10 gives 72 + 1 = 73; a click on 45 or 53 with no button falls
        // through here and fails the slot range check.
        int idx = page * ITEMS_PER_PAGE + slot - 9;
        if (slot >= 9 && slot < 45 && idx < open.items.size()) buy(open.items.get(idx), shortcut);
    }

    private void buy(ShopItem item, boolean max) {
        GamePlayer gp = game.player(player);
        // Players not in the game or not alive, and games not running, get no response at all.
        if (gp == null || !gp.alive() || !game.running()) return;

        ResourceType res = Resources.get(item.resource);
        if (res == null) {
            player.method_43496(Msg.error("This item's resource '" + item.resource + "' doesn't exist."));
            return;
        }
        class_1792 currency = res.item();
        class_1799 one = item.build(gp.team == null ? null : gp.team.def.color);
        // perBuy is how many items one purchase gives, at least 1 so the division below never
        // divides by zero.
        int perBuy = Math.max(1, one.method_7947());

        // Plain click: exactly one purchase. Shift-click: as many purchases as are affordable, up to
        // about one stack of 64.
        int times = 1;
        if (max) {
            // Example: 20 of the currency at price 4 with perBuy 16 gives affordable 5 and a cap
            // of 64 / 16 = 4, so times is 4; a price of 0 or less counts as 64 affordable.
            int affordable = item.price <= 0 ? 64 : count(player, currency) / item.price;
            times = Math.max(1, Math.min(affordable, Math.max(1, 64 / perBuy)));
        }

        class_2561 itemName = one.method_7964();
        int bought = 0;
        // The balance is rechecked each round, so the loop stops once funds run out; each round
        // builds a fresh stack to give.
        for (int i = 0; i < times && count(player, currency) >= item.price; i++) {
            remove(player, currency, item.price);
            give(player, item.build(gp.team == null ? null : gp.team.def.color));
            bought++;
        }

        // times is at least 1, so zero purchases means the balance failed the first check.
        if (bought == 0) {
            player.method_17356(class_3417.field_14624.comp_349(), class_3419.field_15248, 1, .5f);
            player.method_43496(Msg.c("&cLack of material to buy &7").method_10852(itemName)
                    .method_10852(Msg.c("&c! Needed &7" + item.price + " " + res.displayName() + "&c!")));
            return;
        }
        player.method_17356(class_3417.field_14627, class_3419.field_15248, 1, 1.2f);
        player.method_43496(Msg.c("&aSuccessfully purchased &7" + (perBuy * bought) + "x ").method_10852(itemName)
                .method_10852(Msg.c("&a for &7" + (item.price * bought) + " " + res.displayName() + "&a!")));
        render();
    }

    /**
     * Sums the counts of every matching stack in two of the inventory's stack lists.
     */
    public static int count(class_1657 p, class_1792 item) {
        int n = 0;
        var inv = p.method_31548();
        for (class_1799 s : inv.field_7547) if (s.method_31574(item)) n += s.method_7947();
        for (class_1799 s : inv.field_7544) if (s.method_31574(item)) n += s.method_7947();
        return n;
    }

    /**
     * Takes from matching slots in index order until amount is met, clearing slots that reach
     * zero; holding less simply removes what there is.
     */
    public static void remove(class_1657 p, class_1792 item, int amount) {
        var inv = p.method_31548();
        for (int i = 0; i < inv.method_5439() && amount > 0; i++) {
            class_1799 s = inv.method_5438(i);
            if (s.method_31574(item)) {
                int take = Math.min(amount, s.method_7947());
                s.method_7934(take);
                amount -= take;
                if (s.method_7960()) inv.method_5447(i, class_1799.field_8037);
            }
        }
    }

    /**
     * Splits the stack into parts of at most its max stack size and inserts each; a part that
     * doesn't go in is dropped near the player. The passed stack ends up empty.
     */
    public static void give(class_3222 p, class_1799 stack) {
        int max = Math.max(1, stack.method_7914());
        while (!stack.method_7960()) {
            class_1799 part = stack.method_7971(Math.min(max, stack.method_7947()));
            if (!p.method_31548().method_7394(part) && !part.method_7960()) p.method_7328(part, false);
        }
    }

    @Override
    public boolean method_7597(class_1657 p) {
        // The window stays usable only while the player belongs to this game.
        return game.player(player) != null;
    }
}
