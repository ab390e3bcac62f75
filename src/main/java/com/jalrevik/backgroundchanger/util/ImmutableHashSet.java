/*
 * An immutable set that keeps its elements twice: in a dense array and in a separate hash table.
 * Iteration, copying, asList and size read the first size entries of elements. contains probes
 * table through mask. The hash code is computed elsewhere and stored. EMPTY uses one zero-length
 * array for both and has mask and size 0.
 */
package com.jalrevik.backgroundchanger.util;

import java.util.Iterator;

public final class ImmutableHashSet<E> extends BaseImmutableSet<E> {
  public static final Object[] EMPTY_ARRAY = new Object[0];
  public static final ImmutableHashSet<Object> EMPTY =
      new ImmutableHashSet<Object>(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);

  public final transient Object[] elements;
  public final transient int hashCode;
  public final transient Object[] table;
  public final transient int mask;
  public final transient int size;

  public ImmutableHashSet(
      Object[] elements, int hashCode, Object[] table, int mask, int size) {
    this.elements = elements;
    this.hashCode = hashCode;
    this.table = table;
    this.mask = mask;
    this.size = size;
  }

  @Override
  public int copyIntoArray(Object[] dst, int offset) {
    // Copies size entries into dst starting at offset and returns the index just past the last one
    // written; dst must have room for them.
    System.arraycopy(elements, 0, dst, offset, size);
    return offset + size;
  }

  @Override
  public Object[] internalArray() {
    return elements;
  }

  @Override
  public int internalArrayStart() {
    return 0;
  }

  @Override
  public int internalArrayEnd() {
    return size;
  }

  @Override
  public boolean contains(Object target) {
    // A null target is never contained. An empty table returns at once, before the probe loop
    // could spin.
    if (target == null || table.length == 0) {
      return false;
    }
    // Open addressing: probe consecutive slots until an empty one is hit
    for (int i = HashUtil.smearedHash(target); ; i++) {
      // The loop ends only on an empty slot or a match, so table must hold at least one null. For
      // example, a smeared hash of 13 with mask 7 probes slots 5, 6, 7, 0 and so on.
      int index = i & mask;
      Object candidate = table[index];
      if (candidate == null) {
        return false;
      } else if (candidate.equals(target)) {
        return true;
      }
    }
  }

  @Override
  public boolean isPartialView() {
    return false;
  }

  @Override
  public int hashCode() {
    return hashCode;
  }

  @Override
  public ReadOnlyIterator<E> listIterator2() {
    return asList().listIterator();
  }

  @Override
  public Iterator iterator() {
    return listIterator2();
  }

  @Override
  public BaseImmutableList<E> createAsList() {
    return BaseImmutableList.asImmutableList(elements, size);
  }

  @Override
  public int size() {
    return size;
  }
}
