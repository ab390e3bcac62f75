// Stand-in for the Google Mobile Ads SDK's internal preference keys watched per file (no ads are served here).
package com.google.android.gms.ads.internal.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class zzcd {
    public final Map<String, Set<String>> a = new HashMap<>();
}
