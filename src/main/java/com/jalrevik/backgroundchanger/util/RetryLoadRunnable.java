/*
 * Runs after an app-open ad fails to load. It asks AdmobAdManager for a splash interstitial for
 * the same activity, with a callback that resumes the splash flow. Any exception thrown while
 * starting that load is caught here.
 */
package com.jalrevik.backgroundchanger.util;

import android.util.Log;

public class RetryLoadRunnable implements Runnable {
    public final AppOpenLoadCallback owner;

    public RetryLoadRunnable(AppOpenLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {

            Log.d("checkintent","onAdFailedToLoad");
            Log.d("intentlog","intent1:");
            Log.d("StartIntent", "onAppOpenAdFailedToLoad");
            AdmobAdManager.loadSplashInterstitial(owner.activity, new AppOpenRetryCallback(this));
            Log.d("NETWORKCHECK", "splash onAppOpenAdFailedToLoad");

        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }
}
