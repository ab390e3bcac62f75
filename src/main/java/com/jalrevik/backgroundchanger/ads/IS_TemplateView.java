package com.jalrevik.backgroundchanger.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jalrevik.backgroundchanger.util.NativeAdStyles;

/**
 * The frame a native ad is shown in, in the styles it is given.
 */
public class IS_TemplateView extends FrameLayout {
    public NativeAdStyles styles;
    public NativeAd nativeAd;

    public IS_TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNts_Styles(NativeAdStyles styles) {
        this.styles = styles;
        if (styles.style != null) {
            setBackground(styles.style);
        }
    }

    public void setAadd_NativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
