// Stand-in for the Google Mobile Ads SDK: the request configuration as handed to the settings (not kept).
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.RequestConfiguration;

public class zzff {
    public zzff(RequestConfiguration configuration) {
    }
}
