// Stand-in for the Google Mobile Ads SDK's internal preference watch registry (no ads are served here).
package com.google.android.gms.ads.internal.util;

import java.util.ArrayList;
import java.util.List;

public class zzcf {
    public final List<zzcd> b = new ArrayList<>();
}
