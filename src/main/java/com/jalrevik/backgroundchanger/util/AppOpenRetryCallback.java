package com.jalrevik.backgroundchanger.util;

/**
 * Keeps a link to the retry runnable that created it. Once the splash interstitial has loaded or
 * failed, the splash moves on.
 */
public class AppOpenRetryCallback implements AdmobAdManager.SplashAdListener {
    public final RetryLoadRunnable outer;

    public AppOpenRetryCallback(RetryLoadRunnable retryLoadRunnable) {
        this.outer = retryLoadRunnable;
    }

    @Override
    public void onAdLoad() {
        // No app-open ad is held, so this navigates (shouldStartOnFailure was set on the failure).
        outer.owner.activity.showAdIfAvailable();
    }
}
