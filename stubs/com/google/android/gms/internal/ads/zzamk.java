// Stand-in for the Google Mobile Ads SDK's internal request error listener (no ads are served here).
package com.google.android.gms.internal.ads;

public interface zzamk {
}
