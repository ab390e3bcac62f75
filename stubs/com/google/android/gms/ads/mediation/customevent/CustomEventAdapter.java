// Stand-in for the Google Mobile Ads SDK's custom-event adapter (no ads are served here).
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {
}
