// Stand-in for the Google Mobile Ads SDK's internal logger (no ads are served here).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzcat {
    public static void zzk(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
