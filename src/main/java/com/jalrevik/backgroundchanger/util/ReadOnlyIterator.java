/*
 * A wrapper that passes each navigation and index call to the wrapped ListIterator unchanged, so
 * the cursor state lives there. Every method that would change the list throws
 * UnsupportedOperationException instead.
 */
package com.jalrevik.backgroundchanger.util;

import java.util.ListIterator;

/**
 * A list iterator that cannot change its list.
 */
public class ReadOnlyIterator<E> implements ListIterator<E> {
    public final ListIterator<E> iterator;

    public ReadOnlyIterator(ListIterator<E> iterator) {
        this.iterator = iterator;
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public E next() {
        return iterator.next();
    }

    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    public E previous() {
        return iterator.previous();
    }

    public int nextIndex() {
        return iterator.nextIndex();
    }

    public int previousIndex() {
        return iterator.previousIndex();
    }

    /**
     * This throws even before next has been called, so callers never get IllegalStateException
     * from here.
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }

    public void set(E e) {
        throw new UnsupportedOperationException();
    }

    public void add(E e) {
        throw new UnsupportedOperationException();
    }
}
