/*
 * Adapts a zzdf delegate to zzjz. Each call is forwarded with the same arguments, and the
 * delegate's result is returned unchanged. The interface's short names map onto the delegate's
 * overloads: a and b go to two different zza overloads, c goes to zzb, and d goes to zza. No state
 * is kept besides the delegate.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.measurement.internal.zzjz;

import java.util.List;
import java.util.Map;

public final class MeasurementBridge implements zzjz {
    public final zzdf delegate;

    public MeasurementBridge(zzdf delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List<Bundle> a(String first, String second) {
        return this.delegate.zza(first, second);
    }

    @Override
    public final Map<String, Object> b(String first, String second, boolean flag) {
        return this.delegate.zza(first, second, flag);
    }

    @Override
    public final void c(String first, String second, Bundle bundle) {
        this.delegate.zzb(first, second, bundle);
    }

    /**
     * Takes the same arguments as c but reaches zza instead of zzb, so swapping the two changes
     * which delegate method runs.
     */
    @Override
    public final void d(String first, String second, Bundle bundle) {
        this.delegate.zza(first, second, bundle);
    }

    /**
     * Three zza overloads here are told apart only by their parameters, and each maps to the
     * delegate overload with the same signature.
     */
    @Override
    public final int zza(String value) {
        return this.delegate.zza(value);
    }

    @Override
    public final long zza() {
        return this.delegate.zza();
    }

    @Override
    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override
    public final void zzb(String value) {
        this.delegate.zzb(value);
    }

    @Override
    public final void zzc(String value) {
        this.delegate.zzc(value);
    }

    @Override
    public final String zzf() {
        return this.delegate.zzf();
    }

    @Override
    public final String zzg() {
        return this.delegate.zzg();
    }

    @Override
    public final String zzh() {
        return this.delegate.zzh();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzi();
    }
}
