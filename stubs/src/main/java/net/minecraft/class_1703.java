// Stand-in for Minecraft 1.21.1's ScreenHandler (class_1703): plain working replacement, not the game.
package net.minecraft;

/**
 * The server side of an open screen: its slots and the stack on the player's cursor, and the
 * plain clicking rules (pick up, put down, swap, shift-move, collect). A screen opened by a
 * player prints {@code [menu NAME] <title>: <slot>=<item>x<count> ...} whenever what it shows
 * changes.
 */
public abstract class class_1703 {
    /** slots */
    public final class_2371<class_1735> field_7761 = class_2371.of();
    private final class_3917<?> type;
    public final int syncId;
    private class_1799 cursorStack = class_1799.field_8037;

    private class_3222 viewer;
    private class_2561 title;
    private String lastShown;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.syncId = syncId;
    }

    public class_3917<?> getType() { return type; }

    protected class_1735 addSlot(class_1735 slot) {
        slot.id = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public class_1735 getSlot(int index) { return field_7761.get(index); }

    /** getCursorStack */
    public class_1799 method_34255() { return cursorStack; }

    public void setCursorStack(class_1799 stack) { this.cursorStack = stack == null ? class_1799.field_8037 : stack; }

    /** quickMove: moves the stack of a slot elsewhere (shift click); returns what was moved, or empty. */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** canUse */
    public abstract boolean method_7597(class_1657 player);

    // ---- clicking ----

    /** onSlotClick: slot -999 is outside the window. */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        try {
            click(slotIndex, button, actionType, player);
        } finally {
            method_7623();
        }
    }

    private void click(int slotIndex, int button, class_1713 action, class_1657 player) {
        if (action == class_1713.field_7790) {
            if (button != 0 && button != 1) return;
            if (slotIndex == -999) {
                if (cursorStack.method_7960()) return;
                if (button == 0) {
                    player.method_7328(cursorStack, true);
                    cursorStack = class_1799.field_8037;
                } else {
                    player.method_7328(cursorStack.method_7971(1), true);
                }
                return;
            }
            if (slotIndex < 0 || slotIndex >= field_7761.size()) return;
            class_1735 slot = field_7761.get(slotIndex);
            class_1799 inSlot = slot.getStack();
            if (inSlot.method_7960()) {
                if (!cursorStack.method_7960()) {
                    cursorStack = slot.insertStack(cursorStack, button == 0 ? cursorStack.method_7947() : 1);
                }
            } else if (slot.canTakeItems(player)) {
                if (cursorStack.method_7960()) {
                    int n = button == 0 ? inSlot.method_7947() : (inSlot.method_7947() + 1) / 2;
                    class_1799 taken = slot.takeStack(n);
                    cursorStack = taken;
                    slot.onTakeItem(player, taken);
                } else if (slot.canInsert(cursorStack)) {
                    if (class_1661.canStack(inSlot, cursorStack)) {
                        cursorStack = slot.insertStack(cursorStack, button == 0 ? cursorStack.method_7947() : 1);
                    } else if (cursorStack.method_7947() <= slot.getMaxItemCount(cursorStack)) {
                        class_1799 old = inSlot;
                        slot.setStack(cursorStack);
                        cursorStack = old;
                    }
                } else if (class_1661.canStack(inSlot, cursorStack)) {
                    int n = inSlot.method_7947();
                    if (n + cursorStack.method_7947() <= cursorStack.method_7914()) {
                        class_1799 taken = slot.takeStack(n);
                        cursorStack.method_7939(cursorStack.method_7947() + taken.method_7947());
                        slot.onTakeItem(player, taken);
                    }
                }
            }
            if (cursorStack.method_7960()) cursorStack = class_1799.field_8037;
            slot.markDirty();
        } else if (action == class_1713.field_7794) {
            if (slotIndex < 0 || slotIndex >= field_7761.size()) return;
            class_1735 slot = field_7761.get(slotIndex);
            if (!slot.canTakeItems(player)) return;
            class_1799 moved = method_7601(player, slotIndex);
            for (int guard = 0; guard < 64 && !moved.method_7960() && slot.method_7681()
                    && slot.getStack().method_7909() == moved.method_7909(); guard++) {
                moved = method_7601(player, slotIndex);
            }
        } else if (action == class_1713.SWAP) {
            if (slotIndex < 0 || slotIndex >= field_7761.size()) return;
            if (!(button >= 0 && button < 9) && button != 40) return;
            class_1661 inv = player.method_31548();
            class_1735 slot = field_7761.get(slotIndex);
            class_1799 fromInv = inv.method_5438(button);
            class_1799 fromSlot = slot.getStack();
            if (fromInv.method_7960() && fromSlot.method_7960()) return;
            if (!fromInv.method_7960() && !slot.canInsert(fromInv)) return;
            if (!fromSlot.method_7960() && !slot.canTakeItems(player)) return;
            inv.method_5447(button, fromSlot);
            slot.setStack(fromInv);
        } else if (action == class_1713.THROW) {
            if (slotIndex < 0 || slotIndex >= field_7761.size() || !cursorStack.method_7960()) return;
            class_1735 slot = field_7761.get(slotIndex);
            if (!slot.method_7681() || !slot.canTakeItems(player)) return;
            class_1799 taken = slot.takeStack(button == 0 ? 1 : slot.getStack().method_7947());
            slot.onTakeItem(player, taken);
            player.method_7328(taken, true);
        } else if (action == class_1713.field_7793) {
            if (slotIndex < 0 || cursorStack.method_7960()) return;
            // two passes: partial stacks first, then full ones
            for (int pass = 0; pass < 2; pass++) {
                for (class_1735 slot : field_7761) {
                    if (cursorStack.method_7947() >= cursorStack.method_7914()) return;
                    if (slot instanceof class_1734 || !slot.method_7681() || !slot.canTakeItems(player)) continue;
                    class_1799 s = slot.getStack();
                    if (!class_1661.canStack(s, cursorStack)) continue;
                    if (pass == 0 && s.method_7947() == s.method_7914()) continue;
                    int n = Math.min(s.method_7947(), cursorStack.method_7914() - cursorStack.method_7947());
                    class_1799 taken = slot.takeStack(n);
                    cursorStack.method_7939(cursorStack.method_7947() + taken.method_7947());
                    slot.onTakeItem(player, taken);
                }
            }
        }
    }

    /**
     * Moves {@code stack} into the slots {@code start} (inclusive) to {@code end} (exclusive):
     * first onto matching stacks, then into empty slots. True if anything moved.
     */
    protected boolean insertItem(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int k = 0; k < end - start && !stack.method_7960(); k++) {
                int i = fromLast ? end - 1 - k : start + k;
                class_1735 slot = field_7761.get(i);
                class_1799 here = slot.getStack();
                if (pass == 0 ? (here.method_7960() || !class_1661.canStack(here, stack))
                        : (!here.method_7960() || !slot.canInsert(stack))) continue;
                int before = stack.method_7947();
                slot.insertStack(stack, stack.method_7947());
                if (stack.method_7947() != before) moved = true;
            }
        }
        return moved;
    }

    // ---- closing ----

    /** The player closed the screen: whatever is on the cursor goes back to the inventory (or is dropped). */
    public void onClosed(class_1657 player) {
        if (!cursorStack.method_7960()) {
            class_1799 s = cursorStack;
            cursorStack = class_1799.field_8037;
            if (!player.method_31548().method_7394(s) && !s.method_7960()) player.method_7328(s, false);
        }
    }

    // ---- showing it to the player ----

    /** Remembers who sees this screen under which title (done when a player opens it). */
    public void setShownTo(class_3222 viewer, class_2561 title) {
        this.viewer = viewer;
        this.title = title;
        this.lastShown = null;
    }

    public class_3222 getViewer() { return viewer; }

    /** The screen is no longer shown (closed). */
    public void stopShowing() {
        this.viewer = null;
        this.lastShown = null;
    }

    public class_2561 getTitle() { return title; }

    /** Prints the screen for its viewer. */
    public void show() {
        if (viewer == null) return;
        lastShown = describe();
        System.out.println("[menu " + viewer.method_7334().getName() + "] " + lastShown);
    }

    /** syncState: sends the whole screen to the player again. */
    public void method_34252() {
        if (viewer == null) return;
        if (!describe().equals(lastShown)) show();
    }

    /** sendContentUpdates: sends what changed since it was last shown. */
    public void method_7623() {
        if (viewer == null) return;
        if (!describe().equals(lastShown)) show();
    }

    /** The slots that belong to the screen's own inventory (not the player's). */
    protected boolean isContainerSlot(class_1735 slot) {
        return !(slot.inventory instanceof class_1661);
    }

    /** {@code <title>: <slot>=<item id>x<count>[name] ...}, for the screen's own slots. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(title == null ? "" : title.getString()).append(':');
        for (class_1735 slot : field_7761) {
            if (!isContainerSlot(slot) || !slot.method_7681()) continue;
            sb.append(' ').append(slot.id).append('=').append(class_1661.describeStack(slot.getStack()));
        }
        if (!cursorStack.method_7960()) sb.append(" cursor=").append(class_1661.describeStack(cursorStack));
        return sb.toString();
    }
}
