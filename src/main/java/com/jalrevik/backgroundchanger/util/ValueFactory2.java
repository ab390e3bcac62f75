package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzdy;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzeh;

/**
 * Makes a graph packet with a packet creator; implementations do so under one of the two names,
 * the other makes none.
 */
public interface ValueFactory2 {
    default zzeh apply(zzdy creator) {
        return null;
    }

    default zzeh create(zzdy creator) {
        return null;
    }
}
