// Stand-in for the Google Mobile Ads SDK's internal client settings (no ads are served here): each flag answers its default value.
package com.google.android.gms.ads.internal.client;

public class zzba {
    public static final zzba d = new zzba();
    public final Flags c = new Flags();

    public static class Flags {
        public Object zzb(Object flag) {
            return flag;
        }
    }
}
