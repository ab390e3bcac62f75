// Stand-in for the Google Mobile Ads SDK's internal crash reporter (no ads are served here): writes to the Android log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class zzbty {
    public static zzbty zza(Context context) {
        return new zzbty();
    }

    public void zzf(Throwable throwable, String where) {
        Log.w("Ads", where, throwable);
    }
}
