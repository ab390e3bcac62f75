// Stand-in for the Google Mobile Ads SDK's internal touch recorder (no ads are served here): it holds the three strings it is given and records no touch.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.view.MotionEvent;

public class zzau {
    public String c;
    public String d;
    public String e;

    public zzau(Context context) {
    }

    public void a(MotionEvent event) {
    }
}
