// Stand-in for Firebase Analytics' internal measurement API (no analytics service here).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzjz {
    List<Bundle> a(String origin, String name);

    Map<String, Object> b(String origin, String name, boolean includeInternal);

    void c(String origin, String name, Bundle params);

    void d(String origin, String name, Bundle params);

    int zza(String origin);

    long zza();

    void zza(Bundle params);

    void zzb(String adUnitId);

    void zzc(String adUnitId);

    String zzf();

    String zzg();

    String zzh();

    String zzi();
}
