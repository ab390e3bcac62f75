package com.jalrevik.backgroundchanger.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jalrevik.backgroundchanger.util.NativeAdStyles;

/**
 * The frame a native ad is shown in. It keeps its own look: the styles and the ad it is given
 * are not used.
 */
public class IS_TemplateView extends FrameLayout {
    public IS_TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNts_Styles(NativeAdStyles styles) {
    }

    public void setAadd_NativeAd(NativeAd nativeAd) {
    }
}
