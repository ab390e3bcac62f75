// Stand-in for the Google Mobile Ads SDK: a start-up flag (zza: start on a background thread, zzb: on the
// second executor); both off, so the start-up runs on the calling thread.
package com.google.android.gms.internal.ads;

public class zzbdz {
    public static final zzbdz zza = new zzbdz(Boolean.FALSE);
    public static final zzbdz zzb = new zzbdz(Boolean.FALSE);
    public final Object value;

    public zzbdz(Object value) {
        this.value = value;
    }

    public Object zze() {
        return value;
    }
}
