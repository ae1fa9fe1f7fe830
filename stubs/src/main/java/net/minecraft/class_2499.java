// Stand-in for Minecraft 1.21.1's NbtList (class_2499): plain working replacement, not the game.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of NBT values that all have the same type. */
public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> items = new ArrayList<>();
    private byte heldType = END_TYPE;

    public class_2499() {}

    @Override
    public byte getType() { return LIST_TYPE; }

    /** The type of the elements (0 while empty). */
    public byte getHeldType() { return items.isEmpty() ? END_TYPE : heldType; }

    @Override
    public class_2499 copy() {
        class_2499 l = new class_2499();
        for (class_2520 e : items) l.add(e.copy());
        return l;
    }

    private void check(class_2520 e) {
        if (e == null) throw new NullPointerException("Null NBT element in list");
        if (!items.isEmpty() && e.getType() != heldType) {
            throw new UnsupportedOperationException("Trying to add tag of type " + e.getType() + " to list of " + heldType);
        }
    }

    @Override
    public class_2520 get(int index) { return items.get(index); }

    @Override
    public int size() { return items.size(); }

    @Override
    public class_2520 set(int index, class_2520 element) {
        if (items.size() > 1 || index != 0) check(element);
        class_2520 old = items.set(index, element);
        heldType = element.getType();
        return old;
    }

    @Override
    public void add(int index, class_2520 element) {
        check(element);
        items.add(index, element);
        heldType = element.getType();
    }

    @Override
    public class_2520 remove(int index) { return items.remove(index); }

    /** getCompound: the compound at index, or a new empty one. */
    public class_2487 method_10602(int index) {
        return index >= 0 && index < items.size() && items.get(index) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2499 getList(int index) {
        return index >= 0 && index < items.size() && items.get(index) instanceof class_2499 l ? l : new class_2499();
    }

    /** The string at index ("" when not a string). */
    public String getString(int index) {
        if (index < 0 || index >= items.size()) return "";
        class_2520 e = items.get(index);
        return e instanceof class_2519 s ? s.value() : e.toString();
    }

    public int getInt(int index) {
        // Any number tag is converted here; the game's list gives 0 unless the element is an int
        // tag.
        return index >= 0 && index < items.size() && items.get(index) instanceof class_2514 n ? n.intValue() : 0;
    }

    public double getDouble(int index) {
        // Any number converts here; the game's list reads only double tags, else 0.
        return index >= 0 && index < items.size() && items.get(index) instanceof class_2514 n ? n.doubleValue() : 0D;
    }

    public float getFloat(int index) {
        // Any number converts here; the game's list reads only float tags, else 0.
        return index >= 0 && index < items.size() && items.get(index) instanceof class_2514 n ? n.floatValue() : 0F;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) b.append(',');
            b.append(items.get(i));
        }
        return b.append(']').toString();
    }
}
