package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzdy;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzeh;

/**
 * Makes a graph packet with a packet creator.
 */
public interface ValueFactory2 {
    zzeh create(zzdy creator);
}
