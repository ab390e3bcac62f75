// Stand-in for Firebase Analytics' internal holder of the logger (no analytics service here).
package com.google.android.gms.measurement.internal;

public interface zzgy {
    zzfr zzj();
}
