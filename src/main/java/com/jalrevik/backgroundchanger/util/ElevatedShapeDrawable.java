package com.jalrevik.backgroundchanger.util;

import android.graphics.drawable.Drawable;

/**
 * A shape drawable drawn at an elevation; updateElevation redraws it after its state's
 * elevation changed.
 */
public abstract class ElevatedShapeDrawable extends Drawable {
    public final DrawableState drawableState = new DrawableState();

    public void updateElevation() {
        invalidateSelf();
    }

    public static class DrawableState {
        public float elevation;
        public float parentElevation;
        public ElevationOverlay elevationOverlay;
    }
}
