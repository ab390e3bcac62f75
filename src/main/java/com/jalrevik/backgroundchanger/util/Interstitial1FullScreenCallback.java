package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial slot 1 was closed or could not be shown: the slot is emptied, so the next
 * reloadFailedInterstitials loads it again.
 */
public class Interstitial1FullScreenCallback extends FullScreenContentCallback {
    public Interstitial1FullScreenCallback(InterstitialAdLoadCallback loadCallback) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdmobAdManager.interstitialAd1 = null;
        AdmobAdManager.interstitial1Loading = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
