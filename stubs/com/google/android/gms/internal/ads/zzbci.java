// Stand-in for the Google Mobile Ads SDK: its flags (zzkl: the start-up executors may be used;
// zzjQ: the native ad view delegate is loaded dynamically), all off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbci {
    public static final zzbdz zzkl = new zzbdz(Boolean.FALSE);
    public static final zzbdz zzjQ = new zzbdz(Boolean.FALSE);

    /** Loads the flags; this stand-in's flags are fixed. */
    public static void zza(Context context) {
    }
}
