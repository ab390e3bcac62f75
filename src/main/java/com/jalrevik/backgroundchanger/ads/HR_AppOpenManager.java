/*
 * Lifecycle callbacks on the whole application track which activities are started. A start that
 * comes after all of them have stopped counts as a return to the foreground, and only then is an
 * ad loaded and shown.
 */
package com.jalrevik.backgroundchanger.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalrevik.backgroundchanger.BN_MyApp;
import com.jalrevik.backgroundchanger.util.AdmobAdManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows an app-open ad when the app comes back to the foreground, unless skipNextAppOpenAd was
 * set before the user left it on purpose (share, rate, privacy, gallery, camera): then that one
 * return is skipped.
 */
public class HR_AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static boolean skipNextAppOpenAd;
    /**
     * Holds the activities between onActivityStarted and onActivityStopped; when it is empty, no
     * activity is started.
     */
    public final Set<Activity> startedActivities = new HashSet<>();
    /**
     * Set when the last started activity stops. It is false at launch, so the first start shows no
     * ad.
     */
    public boolean inBackground;

    public HR_AppOpenManager(BN_MyApp application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Returning must be computed before the add. If A stopped (set empty, inBackground true)
        // and A starts again, returning is true. When the user switches to B, B starts before A
        // stops, finds A in the set and gives false.
        boolean returning = inBackground && startedActivities.isEmpty();
        startedActivities.add(activity);
        inBackground = false;
        if (!returning) {
            return;
        }
        // The skip flag is used up by a single return and then cleared.
        if (skipNextAppOpenAd) {
            skipNextAppOpenAd = false;
            return;
        }
        // A new ad is loaded on each return and nothing is kept between returns. It is shown over
        // the activity that just started once loading finishes.
        AppOpenAd.load(activity, AdmobAdManager.appOpenAdId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                ad.show(activity);
            }
        });
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // remove returns false for an activity that was never recorded, so such a stop cannot set
        // inBackground.
        if (startedActivities.remove(activity) && startedActivities.isEmpty()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
