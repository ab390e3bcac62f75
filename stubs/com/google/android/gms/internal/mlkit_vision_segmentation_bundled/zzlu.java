// Stand-in for ML Kit's internal segmentation log records (no ML Kit telemetry here); builds a record when it is logged.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public interface zzlu {
    zzft zza();
}
