// Stand-in for ML Kit's internal segmentation log records (no ML Kit telemetry here); an image's format and size.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public class zzfz {
    public static zzfv zza() {
        return new zzfv();
    }
}
