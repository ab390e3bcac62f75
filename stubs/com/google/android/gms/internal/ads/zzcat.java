// Stand-in for the Google Mobile Ads SDK: its log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzcat {
    public static void zze(String message) {
        Log.d("Ads", message);
    }

    public static void zzh(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void zzk(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
