// Stand-in for the Google Mobile Ads SDK's internal request progress reporter (no ads are served here): writes to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzcas {
    public void zzg(String message) {
        Log.d("Ads", message);
    }
}
