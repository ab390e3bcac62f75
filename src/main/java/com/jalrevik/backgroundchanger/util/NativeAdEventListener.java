package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalrevik.backgroundchanger.BN_SplashActivity;

/**
 * The splash's native ad failed to load: slot 2 is tried next.
 */
public class NativeAdEventListener extends AdListener {
    public final BN_SplashActivity activity;

    public NativeAdEventListener(BN_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdmobAdManager.loadNativeAd2(activity);
    }
}
