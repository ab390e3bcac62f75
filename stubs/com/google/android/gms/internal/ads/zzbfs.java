// Stand-in for the Google Mobile Ads SDK's internal native ad view delegate (no ads are served here).
package com.google.android.gms.internal.ads;

public class zzbfs {
}
