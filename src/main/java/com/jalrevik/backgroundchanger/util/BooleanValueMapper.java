/*
 * Value factory that holds an enabled flag and a delay in milliseconds; create passes the flag to
 * the given zzdy builder's zze and returns the zzeh it produces.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzdy;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzeh;

public final class BooleanValueMapper implements ValueFactory2 {
    public final boolean enabled;
    public final long delayMillis;

    public BooleanValueMapper(boolean enabled, long delayMillis) {
        this.enabled = enabled;
        this.delayMillis = delayMillis;
    }

    @Override
    public final zzeh create(zzdy builder) {
        return builder.zze(this.enabled);
    }
}
