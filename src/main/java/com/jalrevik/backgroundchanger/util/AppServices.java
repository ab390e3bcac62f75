/*
 * Interface whose implementers hand out a Context, a Clock, and zzae, zzfr and zzgy objects from
 * the Google measurement library, each through its own accessor.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.measurement.internal.zzgy;

public interface AppServices
{

    public abstract zzae zzd();

    public abstract Clock zzb();

    public abstract Context zza();

    public abstract zzfr zzj();

    public abstract zzgy zzl();
}
