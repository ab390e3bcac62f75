package com.jalrevik.backgroundchanger.util;

import android.graphics.drawable.Drawable;

/**
 * Look of a native ad template: style is its background (null keeps the template's own).
 */
public class NativeAdStyles {
    public Drawable style;
}
