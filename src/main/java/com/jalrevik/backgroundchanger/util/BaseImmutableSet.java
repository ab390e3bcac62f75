package com.jalrevik.backgroundchanger.util;

import java.util.AbstractSet;

/**
 * A set that cannot change, whose elements sit in an internal array.
 */
public abstract class BaseImmutableSet<E> extends AbstractSet<E> {
    /** Copies the elements into dst from offset on; returns the offset after the last. */
    public abstract int copyIntoArray(Object[] dst, int offset);

    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();

    /** Whether the set is a view of a larger one. */
    public abstract boolean isPartialView();

    public abstract ReadOnlyIterator<E> listIterator2();

    public abstract BaseImmutableList<E> createAsList();

    public BaseImmutableList<E> asList() {
        return createAsList();
    }
}
