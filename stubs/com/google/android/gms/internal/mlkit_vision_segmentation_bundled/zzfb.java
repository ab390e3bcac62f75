// Stand-in for ML Kit's internal segmentation log records (no ML Kit telemetry here); a frame's status.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public class zzfb {
}
