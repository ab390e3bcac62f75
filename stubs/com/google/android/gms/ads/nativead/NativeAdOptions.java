// Stand-in for the Google Mobile Ads SDK: options of a native ad request (none are set by the app).
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    private NativeAdOptions(Builder builder) {
    }

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
