package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzjq;

public class SegmenterLogUtils {
    /** The segmenter options as a log record. */
    public static zzjq toLogOptions(SegmenterOptions options) {
        return new zzjq();
    }
}
