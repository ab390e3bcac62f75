package com.jalrevik.backgroundchanger.util;

import android.graphics.RectF;

/**
 * The corner size of a shape drawn in the given bounds.
 */
public interface CornerSizeProvider {
    float getCornerSize(RectF bounds);
}
