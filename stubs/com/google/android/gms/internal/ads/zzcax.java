// Stand-in for the Google Mobile Ads SDK's internal remote creator loader (no ads are served here): no remote creator can be loaded.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;

public class zzcax {
    public static Object zzb(Context context, String className, Binding binding) throws zzcaw {
        throw new zzcaw("Cannot load " + className);
    }

    /** Turns a creator's binder into the creator. */
    public interface Binding {
        Object zza(IBinder binder);
    }
}
