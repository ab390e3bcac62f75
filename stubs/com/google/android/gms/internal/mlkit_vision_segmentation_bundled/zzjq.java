// Stand-in for ML Kit's internal segmentation log records (no ML Kit telemetry here); the segmenter options.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public class zzjq {
}
