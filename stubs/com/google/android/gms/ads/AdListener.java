// Stand-in for the Google Mobile Ads SDK: the banner / native ad events; each does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener implements LoadAdError.FailureCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
