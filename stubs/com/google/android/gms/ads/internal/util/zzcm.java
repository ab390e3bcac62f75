// Stand-in for the Google Mobile Ads SDK's internal broadcast receiver registry (no ads are served here).
package com.google.android.gms.ads.internal.util;

import java.util.HashMap;
import java.util.Map;

public class zzcm {
    /** Each registered receiver with its intent filter. */
    public final Map b = new HashMap();
}
