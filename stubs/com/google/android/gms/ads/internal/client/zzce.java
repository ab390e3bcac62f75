// Stand-in for the Google Mobile Ads SDK's internal native ad view delegate creator (no ads are served here).
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.dynamic.IObjectWrapper;

public class zzce {
    public Object e(IObjectWrapper contentLayout, IObjectWrapper overlayLayout) {
        return new zzez();
    }
}
