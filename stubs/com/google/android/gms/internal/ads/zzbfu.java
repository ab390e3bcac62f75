// Stand-in for the Google Mobile Ads SDK's internal native ad view delegate creator binding (no ads are served here).
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class zzbfu {
    public static Object zzb(IBinder binder) {
        return binder instanceof zzbfv ? binder : null;
    }
}
