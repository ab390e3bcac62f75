package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial slot 3 was closed or could not be shown: the slot is emptied, so the next
 * reloadFailedInterstitials loads it again.
 */
public class Interstitial3FullScreenCallback extends FullScreenContentCallback {
    public Interstitial3FullScreenCallback(InterstitialAdLoadCallback loadCallback) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdmobAdManager.interstitialAd3 = null;
        AdmobAdManager.interstitial3Loading = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
