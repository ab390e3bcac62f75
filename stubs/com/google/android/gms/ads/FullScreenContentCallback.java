// Stand-in for the Google Mobile Ads SDK: events of a full-screen ad (a = dismissed, c = shown).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void c() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
