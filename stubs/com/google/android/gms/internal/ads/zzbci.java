// Stand-in for the Google Mobile Ads SDK's internal flags (no ads are served here); each holds its default value.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbci {
    /** Whether the native ad view delegate is loaded dynamically. */
    public static final Boolean zzjQ = Boolean.FALSE;

    /** Sets the flags up for the context; the defaults need nothing. */
    public static void zza(Context context) {
    }
}
