package com.jalrevik.backgroundchanger.util;

import android.graphics.drawable.Drawable;

/**
 * Look of a native ad template, as the ad code hands it to IS_TemplateView, which does not use it.
 */
public class NativeAdStyles {
    public Drawable style;
}
