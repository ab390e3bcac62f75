// Stand-in for the Google Mobile Ads SDK's internal request response listener (no ads are served here).
package com.google.android.gms.internal.ads;

public interface zzaml {
}
