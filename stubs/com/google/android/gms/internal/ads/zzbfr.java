// Stand-in for the Google Mobile Ads SDK's internal native ad view delegate wrapper (no ads are served here).
package com.google.android.gms.internal.ads;

public class zzbfr {
    public static Object zzbE(Object delegate) {
        return delegate;
    }
}
