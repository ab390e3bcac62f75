// Stand-in for the Google Mobile Ads SDK's internal ad load with its listener (no ads are served here).
package com.google.android.gms.ads.internal.client;

public class zzew {
    public zzbh a;
}
