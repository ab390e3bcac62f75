// Stand-in for the Google Mobile Ads SDK's internal native ad view delegate that shows nothing (no ads are served here).
package com.google.android.gms.ads.internal.client;

public class zzez {
}
