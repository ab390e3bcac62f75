// Stand-in for the Google Mobile Ads SDK: a native ad (never handed out, since the stand-in never fills).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
