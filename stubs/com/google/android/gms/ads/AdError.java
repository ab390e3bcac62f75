// Stand-in for the Google Mobile Ads SDK (not served; ads are not rebuilt): an ad error, code and message.
package com.google.android.gms.ads;

public class AdError {
    public final int a;
    /** The message. */
    public final String b;

    public AdError(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "AdError " + a + ": " + b;
    }
}
