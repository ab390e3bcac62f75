/*
 * Takes the result of an app-open ad load for the splash activity. On success it stores the ad on
 * the activity and cancels the splash timeout. It then shows the ad at once if isLoading is set,
 * or posts a show eight seconds later. On failure it sets shouldStartOnFailure and posts a retry
 * that loads a splash interstitial instead.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Handler;
import android.util.Log;

import com.jalrevik.backgroundchanger.BN_SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final BN_SplashActivity activity;

    public AppOpenLoadCallback(BN_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        Log.d("AppOpenManager", "isAdAvailable load");
        activity.appOpenAd = appOpenAd;
        // Removing the pending timeout keeps it from firing after the ad has arrived. The handler
        // and the runnable must both be non-null before removeCallbacks is called.
        if (activity.splashHandler != null && activity.timeoutRunnable != null) {
            activity.splashHandler.removeCallbacks(activity.timeoutRunnable);
        }
        if (activity.isLoading) {
            Log.d("AppOpenManager", "if conditionnn");
            activity.showAdIfAvailable();
        } else {
            // A no-argument Handler posts to the current thread's looper, and the delay is 8000
            // ms.
            new Handler().postDelayed(new ShowAdRunnable(this), 8000);
            Log.d("AppOpenManager", "elseee conditionnn");
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        LogUtil.logAppended(StringBuilders.of("error in loading--"), loadAdError.getMessage(), "AppOpenManager");
        // Set before the retry is posted, so the flag is already in place when the retry's
        // callback reaches showAdIfAvailable.
        activity.shouldStartOnFailure = true;
        // A zero delay still runs the retry on a later turn of the looper, after this callback has
        // returned.
        new Handler().postDelayed(new RetryLoadRunnable(this), 0);
    }
}
