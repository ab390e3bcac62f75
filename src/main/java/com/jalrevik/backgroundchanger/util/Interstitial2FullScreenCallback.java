package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial slot 2 was closed or could not be shown: the slot is emptied, so the next
 * reloadFailedInterstitials loads it again.
 */
public class Interstitial2FullScreenCallback extends FullScreenContentCallback {
    public Interstitial2FullScreenCallback(InterstitialAdLoadCallback loadCallback) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdmobAdManager.interstitialAd2 = null;
        AdmobAdManager.interstitial2Loading = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
