/*
 * Supplies one fixed corner size, whatever rectangle is passed in. Equality and hashing use only
 * that float, so instances holding the same size compare equal and hash alike.
 */
package com.jalrevik.backgroundchanger.util;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSizeProvider {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // A fixed size, whatever the bounds.
        return this.size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AbsoluteCornerSize)) {
            return false;
        } else {
            AbsoluteCornerSize that = (AbsoluteCornerSize) other;
            // Compares the two floats with primitive ==.
            return this.size == that.size;
        }
    }

    @Override
    public int hashCode() {
        // Boxes the float into a one-element array, so the hash comes from Float's hash of the
        // value.
        return Arrays.hashCode(new Object[]{this.size});
    }
}
