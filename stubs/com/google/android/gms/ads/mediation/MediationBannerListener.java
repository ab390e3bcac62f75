// Stand-in for the Google Mobile Ads SDK's mediation banner listener (no ads are served here).
package com.google.android.gms.ads.mediation;

public interface MediationBannerListener {
}
