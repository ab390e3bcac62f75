// Stand-in for the Google Mobile Ads SDK: the start-up flags (zzkl: the executors may be used).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbci {
    public static final zzbdz zzkl = new zzbdz(Boolean.FALSE);

    /** Loads the flags; this stand-in's flags are fixed. */
    public static void zza(Context context) {
    }
}
