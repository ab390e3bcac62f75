// Stand-in for Firebase Analytics' internal query runner (no analytics service here).
package com.google.android.gms.measurement.internal;

public class zzhj {
    public final zzmp a;

    public zzhj(zzmp a) {
        this.a = a;
    }
}
