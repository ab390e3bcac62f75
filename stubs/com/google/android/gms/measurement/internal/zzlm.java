// Stand-in for Firebase Analytics' internal service connection (no analytics service here).
package com.google.android.gms.measurement.internal;

public class zzlm {
    public final zzkp c;

    public zzlm(zzkp c) {
        this.c = c;
    }
}
