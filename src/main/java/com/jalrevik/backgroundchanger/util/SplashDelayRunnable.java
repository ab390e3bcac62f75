package com.jalrevik.backgroundchanger.util;

import com.jalrevik.backgroundchanger.BN_SplashActivity;

/**
 * The splash had no native ad id yet: loading native slot 1 is tried again.
 */
public class SplashDelayRunnable implements Runnable {
    public final BN_SplashActivity activity;

    public SplashDelayRunnable(BN_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdmobAdManager.loadNativeAd1(activity);
    }
}
