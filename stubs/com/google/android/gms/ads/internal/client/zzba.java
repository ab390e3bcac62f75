// Stand-in for the Google Mobile Ads SDK: d.c answers the value of a start-up flag.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbdz;

public class zzba {
    public static final zzba d = new zzba();
    public final Flags c = new Flags();

    public static class Flags {
        public Object zzb(zzbdz flag) {
            return flag.zze();
        }
    }
}
