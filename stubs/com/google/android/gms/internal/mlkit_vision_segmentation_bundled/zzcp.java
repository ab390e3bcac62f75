// Stand-in for ML Kit's internal segmentation log records (no ML Kit telemetry here); an aggregated inference record.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public class zzcp {
    public static zzco zza() {
        return new zzco();
    }
}
