package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The splash's native ad arrived: it is kept in slot 1.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdmobAdManager.nativeAd1 = nativeAd;
    }
}
