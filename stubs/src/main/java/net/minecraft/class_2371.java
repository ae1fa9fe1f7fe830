// Stand-in for Minecraft 1.21.1's DefaultedList (class_2371): plain working replacement, not the game.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A list that is either fixed-size with a default for every entry, or growable. */
public class class_2371<E> extends AbstractList<E> {
    private final List<E> delegate;
    private final E initialElement;

    protected class_2371(List<E> delegate, E initialElement) {
        this.delegate = delegate;
        this.initialElement = initialElement;
    }

    /** A growable, initially empty list. */
    public static <E> class_2371<E> of() {
        return new class_2371<>(new ArrayList<>(), null);
    }

    /** A fixed-size list with every entry set to {@code defaultValue}. */
    @SuppressWarnings("unchecked")
    public static <E> class_2371<E> ofSize(int size, E defaultValue) {
        Object[] a = new Object[size];
        Arrays.fill(a, defaultValue);
        return new class_2371<>(Arrays.asList((E[]) a), defaultValue);
    }

    @Override
    public E get(int index) { return delegate.get(index); }

    @Override
    public E set(int index, E element) {
        if (element == null) throw new NullPointerException("null element");
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        if (element == null) throw new NullPointerException("null element");
        delegate.add(index, element);
    }

    @Override
    public E remove(int index) { return delegate.remove(index); }

    @Override
    public int size() { return delegate.size(); }

    /** Sets every entry back to the default (fixed-size lists) or empties the list. */
    @Override
    public void clear() {
        if (initialElement == null) {
            delegate.clear();
        } else {
            for (int i = 0; i < delegate.size(); i++) delegate.set(i, initialElement);
        }
    }
}
