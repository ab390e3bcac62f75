// Stand-in for Firebase Analytics' internal measurement SDK interface (no analytics service here).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzdf {
    List<Bundle> zza(String origin, String name);

    Map<String, Object> zza(String origin, String name, boolean includeInternal);

    void zzb(String origin, String name, Bundle params);

    void zza(String origin, String name, Bundle params);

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
