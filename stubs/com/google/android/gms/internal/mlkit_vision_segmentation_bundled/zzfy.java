// Stand-in for ML Kit's internal segmentation log records (no ML Kit telemetry here); image formats.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public enum zzfy {
    BITMAP, YUV_420_888, YV12, NV16, NV21, UNKNOWN_FORMAT
}
