// Stand-in for ML Kit's internal segmentation log records (no ML Kit telemetry here); makes event record builders.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public class zzfu {
    public static zzft zzc() {
        return new zzft();
    }
}
