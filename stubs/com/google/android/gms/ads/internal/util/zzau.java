// Stand-in for the Google Mobile Ads SDK's internal touch recorder (no ads are served here): keeps the last touch event.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.view.MotionEvent;

public class zzau {
    public final Context context;
    public String c;
    public String d;
    public String e;
    public MotionEvent lastEvent;

    public zzau(Context context) {
        this.context = context;
    }

    public void a(MotionEvent event) {
        lastEvent = event;
    }
}
