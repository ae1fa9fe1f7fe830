/*
 * Runs a 54-slot, six-row chest menu for editing one Shop on three pages: main (categories placed
 * at their own slots), category (its items from slot 9 on) and item (price, resource, amount and
 * options). Each click in the top 54 slots goes to the page handler picked by mode; the handler
 * changes the shop model and calls saved(), then render() clears the box and redraws the page from
 * the model. The fields mode, category, item and moving carry the page state between clicks.
 * Renames and descriptions are typed in chat: a PendingRename is stored per player UUID, and
 * handleChat consumes it, applies the text on the server thread and reopens the editor on the same
 * page.
 */
package com.zenviza.bedwars.shop;

import com.zenviza.bedwars.config.ResourceType;
import com.zenviza.bedwars.config.Resources;
import com.zenviza.bedwars.util.Msg;
import com.zenviza.bedwars.util.Ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3917;
import net.minecraft.class_747;

/** GUI for editing a shop: categories, the items in them and what they cost. */
public class ShopEditorMenu extends class_1707 {
    /**
     * Last slot of the box, kept for the help button on the main page; renderMain skips categories
     * whose slot is 53 and clickMain ignores clicks on it.
     */
    private static final int HELP = 53;

    private enum Mode { MAIN, CATEGORY, ITEM }

    /**
     * Rebuilt from the shop model on every render, so edits must go to the model; anything written
     * only into the box is lost on the next click.
     */
    private final class_1277 box;
    private final class_3222 player;
    private final Shop shop;
    private Mode mode = Mode.MAIN;
    private ShopCategory category;
    private ShopItem item;
    /**
     * -1 means no move is pending; the second click always resets it, whether or not the move
     * happened.
     */
    private int moving = -1; // category slot (main page) or item index (category page) being moved

    /** Opens the editor on the main page of the given shop. */
    public static void open(class_3222 p, Shop shop) {
        // With no category and no item, the constructor chooses the main page.
        open(p, shop, null, null);
    }
    public static void open(class_3222 p, Shop shop, ShopCategory category, ShopItem item) {
        // Every call builds a new menu with its own empty 54-slot box, so a pending move does not
        // survive reopening.
        p.method_17355(new class_747(
                (id, inv, pl) -> new ShopEditorMenu(id, inv, new class_1277(54), p, shop, category, item),
                Msg.c("&8Shop editor: " + shop.id)));
    }

    private ShopEditorMenu(int id, class_1661 inv, class_1277 box, class_3222 player,
                           Shop shop, ShopCategory category, ShopItem item) {
        // Six rows of nine slots, matching the 54-slot box.
        super(class_3917.field_17327, id, inv, box, 6);
        this.box = box;
        this.player = player;
        this.shop = shop;
        this.category = category;
        this.item = item;
        // An item outranks a category, but the item page still uses category for deleting and
        // going back, so callers that pass an item must also pass its category.
        this.mode = item != null ? Mode.ITEM : category != null ? Mode.CATEGORY : Mode.MAIN;
        render();
    }

    // --- renaming categories/items via chat ----------------------------------

    private record PendingRename(Shop shop, ShopCategory category, ShopItem item, boolean description) {}

    /**
     * Static and shared by all editors: one pending prompt per player, and a new prompt replaces
     * an older unanswered one. Only handleChat removes entries.
     */
    private static final Map<UUID, PendingRename> RENAMING = new HashMap<>();

    private void startRename(ShopItem target) {
        // A null target means the current category; shop and category are captured so the answer
        // can reopen the same page.
        RENAMING.put(player.method_5667(), new PendingRename(shop, category, target, false));
        player.method_7346();
        player.method_43496(Msg.p("&eType the new " + (target == null ? "category" : "item") + " name in chat."));
        player.method_43496(Msg.c("&7Use & for colours, e.g. &f&&fa&&fl&fArmor&7 = &a&lArmor&7. "
                + "Type &fcancel&7 to keep it, &freset&7 for the normal item name."));
    }

    /** A description is stored as lore lines on the icon or item; '|' splits the lines. */
    private void startDescribe(ShopItem target) {
        RENAMING.put(player.method_5667(), new PendingRename(shop, category, target, true));
        player.method_7346();
        player.method_43496(Msg.p("&eType the new " + (target == null ? "category" : "item") + " description in chat."));
        player.method_43496(Msg.c("&7Split lines with &f|&7, e.g. &fBuild bridges|&aCheap!&7. "
                + "& colour codes work. Type &fclear&7 to remove the description, &fcancel&7 to keep it."));
    }

    /**
     * The text edits the model stack in place: the item's stack if the prompt named an item,
     * otherwise the category icon.
     */
    private static void applyDescription(class_3222 p, PendingRename pr, String text) {
        class_1799 target = pr.item() != null ? pr.item().stack : pr.category().icon;
        if (text.equalsIgnoreCase("cancel")) {
            p.method_43496(Msg.p("&7Description unchanged."));
        } else if (text.equalsIgnoreCase("clear") || text.equalsIgnoreCase("none")) {
            Ui.clearLore(target);
            Shops.save(pr.shop());
            p.method_43496(Msg.good("Description removed."));
        } else {
            List<class_2561> lines = new ArrayList<>();
            // The pipe is escaped because split takes a regex; trailing empty parts are dropped by
            // split, while "a||b" gives a blank middle line.
            for (String line : text.split("\\|")) {
                String l = line.trim();
                // Lines without their own colour code default to grey: "Build bridges|&aCheap!"
                // becomes "&7Build bridges" and "&aCheap!".
                lines.add(Msg.c(l.startsWith("&") ? l : "&7" + l));
            }
            Ui.lore(target, lines);
            Shops.save(pr.shop());
            p.method_43496(Msg.good("Description updated."));
        }
    }

    /** Returns true if the message answered a pending rename or description. */
    public static boolean handleChat(class_3222 p, String raw) {
        // Removing first means a message answers at most one prompt; with nothing pending the
        // caller gets false and treats the message as ordinary chat.
        PendingRename pr = RENAMING.remove(p.method_5667());
        if (pr == null) return false;
        // apply the answer on the server thread
        p.field_13995.execute(() -> {
            String text = raw.trim();
            if (pr.description()) {
                applyDescription(p, pr, text);
                // Reopens with the captured category and item, so the player returns to the page
                // they came from.
                open(p, pr.shop(), pr.category(), pr.item());
                return;
            }
            class_1799 target = pr.item() != null ? pr.item().stack : pr.category().icon;
            if (text.equalsIgnoreCase("cancel")) {
                p.method_43496(Msg.p("&7Rename cancelled."));
            } else if (text.equalsIgnoreCase("reset")) {
                Ui.clearName(target);
                Shops.save(pr.shop());
                p.method_43496(Msg.good("Name reset."));
            } else {
                // Any text other than the two keywords becomes the name, so "cancel" and "reset"
                // cannot be used as names.
                Ui.named(target, Msg.c(text));
                Shops.save(pr.shop());
                p.method_43496(Msg.good("Renamed to ").method_10852(Msg.c(text)));
            }
            open(p, pr.shop(), pr.category(), pr.item());
        });
        return true;
    }

    private void msg(String text) {
        player.method_43496(Msg.p(text));
    }

    private void saved() {
        // The whole shop is saved after every single edit, and the player hears a short
        // confirmation sound.
        Shops.save(shop);
        player.method_17356(class_3417.field_15197, class_3419.field_15248, 0.6F, 1.6F);
    }

    // --- rendering ------------------------------------------------------------

    private void render() {
        // Clearing first removes leftovers from the previous page, such as item buttons when going
        // back to the main page.
        box.method_5448();
        switch (mode) {
            case MAIN -> renderMain();
            case CATEGORY -> renderCategory();
            case ITEM -> renderItem();
        }
    }

    private void renderMain() {
        for (ShopCategory c : shop.categories) {
            // Categories outside 0–53 or on the help slot stay in the model but are never drawn.
            if (c.slot < 0 || c.slot >= 54 || c.slot == HELP) continue;
            // A copy, so the added hint lore never reaches the stored icon.
            class_1799 s = c.icon.method_7972();
            Ui.appendLore(s, List.of(
                    class_2561.method_43473(),
                    Msg.c("&e" + c.items.size() + " items"),
                    Msg.c("&7Left click: &fedit items & rename"),
                    Msg.c("&7Right click: &fmove"),
                    Msg.c("&7Click with an item: &fchange icon & name"),
                    Msg.c("&7Shift + right click: &cdelete")));
            // Marks the category currently picked up for moving.
            if (moving == c.slot) Ui.glint(s);
            box.method_5447(c.slot, s);
        }
        box.method_5447(HELP, Ui.button(class_1802.field_8529, "&6&lHow to edit",
                "&7This is the main shop page.",
                "&7Pick up an item from your inventory and",
                "&7click an empty slot to make a &fcategory&7.",
                "&7Rename the item in an anvil first",
                "&7to give the category a name.",
                "&7Changes save automatically."));
    }

    private void renderCategory() {
        box.method_5447(0, Ui.named(class_1802.field_8077, "&cBack"));
        // Fills row 0 with panes; slots 2, 4, 6 and 8 are then drawn over with the rename button,
        // the icon, the description button and help.
        for (int i = 1; i < 9; i++) box.method_5447(i, Ui.pane());
        class_1799 icon = category.icon.method_7972();
        Ui.appendLore(icon, List.of(class_2561.method_43473(),
                Msg.c("&7Click with an item to change the icon & name")));
        box.method_5447(4, icon);
        box.method_5447(2, Ui.button(class_1802.field_8448, "&eRename category",
                "&7Click, then type the new name in chat"));
        box.method_5447(6, Ui.button(class_1802.field_8674, "&eEdit category description",
                "&7Click, then type it in chat", "&7(or type &fclear&7 to remove it)"));
        box.method_5447(8, Ui.button(class_1802.field_8529, "&6&lHow to edit",
                "&7Pick up any item from your inventory and",
                "&7click an empty slot to sell it.",
                "&7The exact stack is sold: amount, name,",
                "&7enchantments and NBT (guns etc.) are kept.",
                "&7Left click an item: &fprice & options",
                "&7Right click: &fmove  &7Shift + right: &cdelete",
                "&7Click with an item: &freplace what's sold"));

        // Item i sits at slot 9 + i, so at most 45 items show, the same cap clickCategory
        // enforces.
        for (int i = 0; i < category.items.size() && 9 + i < 54; i++) {
            class_1799 s = ShopMenu.display(category.items.get(i), null);
            Ui.appendLore(s, List.of(Msg.c("&8Left: edit | Right: move | Shift+Right: delete")));
            if (moving == i) Ui.glint(s);
            box.method_5447(9 + i, s);
        }
    }

    private void renderItem() {
        box.method_5447(0, Ui.named(class_1802.field_8077, "&cBack"));
        for (int i = 1; i < 9; i++) box.method_5447(i, Ui.pane());
        class_1799 shown = ShopMenu.display(item, null);
        Ui.appendLore(shown, List.of(class_2561.method_43473(),
                Msg.c("&7Click with an item to replace what's sold")));
        box.method_5447(4, shown);

        ResourceType res = Resources.get(item.resource);
        // An unknown resource name is shown in red as missing instead of failing.
        String resName = res == null ? "&c" + item.resource + " (missing)"
                : Msg.colorCode(res.color) + res.displayName();

        // price adjusters
        box.method_5447(18, Ui.button(class_1802.field_8879, "&cPrice -10"));
        box.method_5447(19, Ui.button(class_1802.field_8879, "&cPrice -1"));
        // A stack count must lie between 1 and 64, so the icon shows the price clamped (price 0
        // shows 1, price 150 shows 64) while the label carries the real value.
        class_1799 price = new class_1799(res == null ? class_1802.field_8077 : res.item(),
                Math.max(1, Math.min(64, item.price)));
        box.method_5447(20, Ui.button(price.method_7909(), "&fPrice: &e" + item.price + " " + resName));
        // The count is set after the button is built, because Ui.button receives only the item
        // type.
        box.method_5438(20).method_7939(price.method_7947());
        box.method_5447(21, Ui.button(class_1802.field_8581, "&aPrice +1"));
        box.method_5447(22, Ui.button(class_1802.field_8581, "&aPrice +10"));
        box.method_5447(24, Ui.button(class_1802.field_8239, "&fPaid with: " + resName,
                "&7Left click: next resource", "&7Right click: previous", "&7Add resources with /bw resource add"));

        // amount adjusters
        box.method_5447(27, Ui.button(class_1802.field_8879, "&cAmount -1"));
        box.method_5447(28, Ui.button(class_1802.field_8106, "&fAmount: &e" + item.stack.method_7947()));
        // Same display clamp as the price icon.
        box.method_5438(28).method_7939(Math.max(1, Math.min(64, item.stack.method_7947())));
        box.method_5447(29, Ui.button(class_1802.field_8581, "&aAmount +1"));

        box.method_5447(31, Ui.button(item.colorByTeam ? class_1802.field_19049 : class_1802.field_19044,
                "&fColour by team: " + (item.colorByTeam ? "&aON" : "&cOFF"),
                "&7Wool, glass, terracotta, concrete, beds",
                "&7and leather armor get the buyer's team colour."));

        box.method_5447(33, Ui.button(item.special == Special.NONE ? class_1802.field_8298 : class_1802.field_8183,
                "&fSpecial: &e" + item.special.display,
                "&7Left click: next  &7Right click: previous",
                "&7Makes the item act like one of the", "&7special items (Warp Powder, Trap, Golem...)."));

        box.method_5447(49, Ui.button(class_1802.field_8187, "&cDelete this item", "&7Shift + click to confirm"));
        box.method_5447(47, Ui.button(class_1802.field_8448, "&eRename item",
                "&7Click, then type the new name in chat"));
        box.method_5447(51, Ui.button(class_1802.field_8674, "&eEdit item description",
                "&7Click, then type it in chat", "&7(or type &fclear&7 to remove it)"));
    }

    // --- clicking ------------------------------------------------------------

    @Override
    public void method_7593(int slot, int button, class_1713 type, class_1657 p) {
        // a click inside the GUI is handled here and never moves items
        if (slot >= 0 && slot < 54) {
            // Only these two click types reach the page handlers, and the second counts as shift;
            // other types in the box change nothing.
            if (type == class_1713.field_7790 || type == class_1713.field_7794) {
                // A copy, so storing it in the model (new item, replaced stack, icon) never shares
                // the stack the player is carrying.
                class_1799 carried = method_34255().method_7972();
                boolean shift = type == class_1713.field_7794;
                boolean right = button == 1;
                switch (mode) {
                    case MAIN -> clickMain(slot, carried, shift, right);
                    case CATEGORY -> clickCategory(slot, carried, shift, right);
                    case ITEM -> clickItem(slot, carried, shift, right);
                }
                // Every handled click redraws the page, which also shows page switches made by the
                // handlers.
                render();
            }
            method_34252();
            return;
        }
        // gestures from the player inventory that could pull items into the GUI are ignored
        if (type == class_1713.field_7793 || type == class_1713.field_7794) {
            method_34252();
            return;
        }
        // Other clicks in the player's own inventory work normally, which is how players pick up
        // items to carry into the editor.
        super.method_7593(slot, button, type, p);
    }

    private void clickMain(int slot, class_1799 carried, boolean shift, boolean right) {
        if (slot == HELP) return;
        ShopCategory c = shop.at(slot);
        // Second click of a move: it lands only on an empty slot while the picked category still
        // exists; clicking an occupied slot just cancels. Moving from slot 10 to empty slot 12
        // sets its slot to 12.
        if (moving >= 0) {
            ShopCategory m = shop.at(moving);
            if (c == null && m != null) {
                m.slot = slot; // move into the empty slot
                saved();
            }
            moving = -1;
            return;
        }
        if (c != null) {
            // A carried item is checked first, so shift + right click while holding an item
            // changes the icon instead of deleting.
            if (!carried.method_7960()) {
                c.icon = carried.method_46651(1);
                saved();
                msg("&aCategory icon/name changed.");
            } else if (shift && right) {
                shop.categories.remove(c);
                saved();
                msg("&cCategory deleted.");
            } else if (right) {
                moving = slot;
                msg("&eClick an empty slot to move the category there.");
            } else {
                category = c;
                mode = Mode.CATEGORY;
            }
        } else if (!carried.method_7960()) {
            // An empty slot needs a carried item; an empty-handed click there does nothing.
            shop.categories.add(new ShopCategory(carried.method_46651(1), slot));
            saved();
            msg("&aCategory created. Left click it to add items.");
        }
    }

    private void clickCategory(int slot, class_1799 carried, boolean shift, boolean right) {
        // Leaving clears moving, because on the main page it would be read as a slot number.
        if (slot == 0) {
            mode = Mode.MAIN;
            moving = -1;
            return;
        }
        if (slot == 4) {
            if (!carried.method_7960()) {
                category.icon = carried.method_46651(1);
                saved();
            }
            return;
        }
        if (slot == 2) {
            startRename(null);
            return;
        }
        if (slot == 6) {
            startDescribe(null);
            return;
        }
        // The other row 0 slots (1, 3, 5, 7, 8) are panes or help and do nothing.
        if (slot < 9) return;
        int idx = slot - 9;
        List<ShopItem> items = category.items;
        // A stale index past the list end is dropped. Otherwise clicking an item swaps the two,
        // and clicking an empty slot moves the item to the end: [A,B,C] with A moving and an empty
        // slot clicked gives [B,C,A].
        if (moving >= 0) {
            if (moving < items.size()) {
                if (idx < items.size()) Collections.swap(items, moving, idx);
                else items.add(items.remove(moving));
                saved();
            }
            moving = -1;
            return;
        }
        if (idx < items.size()) {
            ShopItem it = items.get(idx);
            if (!carried.method_7960()) {
                // Only the sold stack changes; price, resource, team colour and special stay.
                it.stack = carried; // price and resource are kept
                saved();
                msg("&aReplaced the sold item (price kept).");
            } else if (shift && right) {
                items.remove(idx);
                saved();
                msg("&cItem deleted.");
            } else if (right) {
                moving = idx;
                msg("&eClick another item to swap, or an empty slot to move it to the end.");
            } else {
                item = it;
                mode = Mode.ITEM;
            }
        } else if (!carried.method_7960()) {
            // 45 items fill rows 1–5, the whole space render shows.
            if (items.size() >= 45) {
                msg("&cThis category is full (45 items).");
                return;
            }
            ShopItem it = new ShopItem(carried);
            List<String> res = Resources.names();
            // New items cost 1 of the first configured resource, or of "bronze" if none are
            // configured.
            it.resource = res.isEmpty() ? "bronze" : res.get(0);
            it.price = 1;
            items.add(it);
            saved();
            msg("&aItem added for 1 " + it.resource + ". Left click it to set the price.");
        }
    }

    private void clickItem(int slot, class_1799 carried, boolean shift, boolean right) {
        switch (slot) {
            // Back to the category page; the item field is left set but is not read there.
            case 0 -> mode = Mode.CATEGORY;
            case 4 -> {
                if (!carried.method_7960()) {
                    item.stack = carried;
                    saved();
                }
            }
            // setPrice clamps, so -10 on a price of 5 gives 0.
            case 18 -> setPrice(item.price - 10);
            case 19 -> setPrice(item.price - 1);
            case 21 -> setPrice(item.price + 1);
            case 22 -> setPrice(item.price + 10);
            case 24 -> {
                List<String> names = Resources.names();
                if (names.isEmpty()) return;
                int i = names.indexOf(item.resource);
                // indexOf gives -1 for an unknown resource, so left click picks the first and
                // right click the last. With three names, left from index 2 wraps to 0 and right
                // from 0 wraps to 2.
                i = right ? (i <= 0 ? names.size() - 1 : i - 1) : (i + 1) % names.size();
                item.resource = names.get(i);
                saved();
            }
            case 27 -> setAmount(item.stack.method_7947() - 1);
            case 29 -> setAmount(item.stack.method_7947() + 1);
            case 31 -> {
                item.colorByTeam = !item.colorByTeam;
                saved();
            }
            case 33 -> {
                Special[] all = Special.values();
                int i = item.special.ordinal();
                // Same wrap-around over Special in declaration order.
                i = right ? (i == 0 ? all.length - 1 : i - 1) : (i + 1) % all.length;
                item.special = all[i];
                saved();
            }
            case 47 -> startRename(item);
            case 51 -> startDescribe(item);
            case 49 -> {
                // Deleting needs shift; afterwards item is cleared and the page returns to the
                // category.
                if (shift) {
                    category.items.remove(item);
                    saved();
                    item = null;
                    mode = Mode.CATEGORY;
                    msg("&cItem deleted.");
                } else {
                    msg("&eShift + click to delete the item.");
                }
            }
            default -> { }
        }
    }

    private void setPrice(int price) {
        // The price stays within 0–100000, so a price of 0 is allowed.
        item.price = Math.max(0, Math.min(100000, price));
        saved();
    }

    private void setAmount(int amount) {
        // Changes the amount on the sold stack itself, kept within 1–64.
        item.stack.method_7939(Math.max(1, Math.min(64, amount)));
        saved();
    }

    @Override
    public class_1799 method_7601(class_1657 p, int index) {
        // Every index gives this same constant, whatever the player or slot.
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 p) {
        // No check is made, so any player can keep using the editor.
        return true;
    }
}
