/*
 * Array of atomic references that grows on demand. Reads past the end return null. Writes past the
 * end copy into a larger array, which then replaces the volatile field.
 */
package com.jalrevik.backgroundchanger.util;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray<T> {
    private volatile AtomicReferenceArray<T> array;

    public GrowableAtomicArray(int i) {
        this.array = new AtomicReferenceArray(i);
    }

    public final int length() {
        return this.array.length();
    }

    public final T get(int i) {
        AtomicReferenceArray<T> atomicReferenceArray = this.array;
        // Only indexes at or past the end return null; a negative index still reaches
        // AtomicReferenceArray.get and throws.
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void set(int i, T t) {
        AtomicReferenceArray atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i >= length) {
            // The new size is double the old length or i + 1, whichever is larger. Length 4 with i
            // 5 gives 8, length 4 with i 10 gives 11, and length 0 always gives i + 1.
            AtomicReferenceArray atomicReferenceArray2 = new AtomicReferenceArray(((i + 1) < (length * 2) ? length * 2 : i + 1));
            for (int i2 = 0; i2 < length; i2 = i2 + 1) {
                atomicReferenceArray2.set(i2, atomicReferenceArray.get(i2));
            }
            atomicReferenceArray2.set(i, t);
            this.array = atomicReferenceArray2;
            return;
        }
        atomicReferenceArray.set(i, t);
    }
}
