/*
 * Handles the result of a Task<Boolean>. All state it touches lives in static fields of
 * AdmobAdManager. On success it reads the ids and registers the activity as adCallback. If
 * nativeId1 is set, it requests one native ad through an AdLoader. Otherwise it re-initialises
 * remote config and schedules a SplashDelayRunnable. In both cases it then calls the three
 * loadNativeAd methods and logs the ad ids. On failure it only logs.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Handler;
import android.util.Log;

import com.jalrevik.backgroundchanger.BN_SplashActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class AdInitCompleteListener implements OnCompleteListener<Boolean> {
     public final BN_SplashActivity activity;

    public AdInitCompleteListener(BN_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.d("2332332 ----", "first-update---" + task.getResult().booleanValue());
            // This runs before nativeId1 and the other static ids are read below, so those reads
            // see whatever it leaves in AdmobAdManager.
            AdmobAdManager.fetchRemoteConfigIds();
            AdmobAdManager.adCallback = activity;
            // A null id and an empty string are treated alike, and both send control to the else
            // branch.
            if (AdmobAdManager.nativeId1 != null && !AdmobAdManager.nativeId1.equals("")) {
                if (AdmobAdManager.nativeAd1 != null) {
                    Log.d("NativeAd", "gjgjjgjhgjh");
                    // Destroys and drops any native ad still held before a new one is requested.
                    AdmobAdManager.nativeAd1.destroy();
                    AdmobAdManager.nativeAd1 = null;
                }

                // MobileAds.setRequestConfiguration is process-wide, so the MA content rating cap
                // applies to every later ad request, not only this loader.
                RequestConfiguration.Builder configurationBuilder = MobileAds.getRequestConfiguration().toBuilder();
                configurationBuilder.setMaxAdContentRating("MA");
                MobileAds.setRequestConfiguration(configurationBuilder.build());
                AdLoader adLoader = new AdLoader.Builder(activity, AdmobAdManager.nativeId1).forNativeAd(new NativeAdLoadedListener()).withAdListener(new NativeAdEventListener(activity)).withNativeAdOptions(
                        new NativeAdOptions.Builder().build()).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                AdmobAdManager.initRemoteConfig();
                Log.d("InterAds", "Admob inter-id null");
                // The delay is 2000 milliseconds. Handler() binds to the calling thread's Looper,
                // so that thread must have one.
                new Handler().postDelayed(new SplashDelayRunnable(activity), 2000);
            }
            // These three calls run whichever branch was taken above, after the loader there has
            // been started.
            AdmobAdManager.loadNativeAd1(activity);
            AdmobAdManager.loadNativeAd2(activity);
            AdmobAdManager.loadNativeAd3(activity);
            Log.d("AppOpenManager", "add --" + AdmobAdManager.appOpenAdId);
            Log.d("AppOpenManager", "admob_interstial_id add --" + AdmobAdManager.interstitialId1);
            Log.d("AppOpenManager", "admob_adaptive_banner add --" + AdmobAdManager.bannerId1);
            LogUtil.logAppended(new StringBuilder().append(" firebaseInit admob_native_id:- "), AdmobAdManager.nativeId1, "AppOpenManager");
        } else {
            // A failed task posts no delayed runnable and starts no ad loads here.
            Log.d("2332332 ----", "call1 Fetch Failed");
            LogUtil.logAppended(new StringBuilder().append("Native ad :-"), AdmobAdManager.nativeId1, "AppOpenManager");
        }
    }
}
