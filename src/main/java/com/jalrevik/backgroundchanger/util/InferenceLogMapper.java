package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzlt;

/**
 * Maps an inference log record to its aggregated form.
 */
public class InferenceLogMapper implements zzlt {
    public static final InferenceLogMapper INSTANCE = new InferenceLogMapper();
}
