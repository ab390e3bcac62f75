// Stand-in for ML Kit's internal segmentation log records (no ML Kit telemetry here); a segmentation record.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public class zzjl {
    public static zzjk zza() {
        return new zzjk();
    }
}
