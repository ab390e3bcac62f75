package com.jalrevik.backgroundchanger.util;

/**
 * Keeps a link to the retry runnable that created it and declares no callbacks of its own.
 */
public class AppOpenRetryCallback implements AdHelper.SplashAdListener {
    public final RetryLoadRunnable outer;

    public AppOpenRetryCallback(RetryLoadRunnable retryLoadRunnable) {
        this.outer = retryLoadRunnable;
    }
}
