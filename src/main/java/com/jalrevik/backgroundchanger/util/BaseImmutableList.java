/*
 * Read-only lists. asImmutableList exposes an array's first size slots in place, without a copy,
 * and listIterator wraps the standard iterator in a ReadOnlyIterator.
 */
package com.jalrevik.backgroundchanger.util;

import java.util.AbstractList;

/**
 * A list that cannot change.
 */
public abstract class BaseImmutableList<E> extends AbstractList<E> {
    /** The first size elements of the array, as a list. */
    public static <E> BaseImmutableList<E> asImmutableList(final Object[] elements, final int size) {
        return new BaseImmutableList<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public E get(int index) {
                // Checks against size, not the array length, so slots past size stay hidden even
                // when the array is longer.
                if (index < 0 || index >= size) {
                    throw new IndexOutOfBoundsException("index " + index + ", size " + size);
                }
                // Reads the array live, so later writes to it show through the list.
                return (E) elements[index];
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Override
    public ReadOnlyIterator<E> listIterator() {
        return new ReadOnlyIterator<>(super.listIterator());
    }
}
