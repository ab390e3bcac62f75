// Stand-in for ML Kit's internal segmentation log records (no ML Kit telemetry here); the logged events.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public enum zzfe {
    ON_DEVICE_SEGMENTATION_LOAD, ON_DEVICE_SEGMENTATION_INFERENCE, AGGREGATED_ON_DEVICE_SEGMENTATION, ON_DEVICE_SEGMENTATION_CLOSE
}
