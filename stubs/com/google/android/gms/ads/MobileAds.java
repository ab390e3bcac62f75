// Stand-in for the Google Mobile Ads SDK: the process-wide request configuration.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zzej;

public class MobileAds {
    public static RequestConfiguration getRequestConfiguration() {
        return zzej.b().g;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        zzej.b().g = configuration;
    }
}
