// Stand-in for ML Kit's internal segmentation log records (no ML Kit telemetry here); an event record builder; the fields are not kept.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public class zzft {
    public void zzd(boolean onDevice) {
    }

    public void zze(zzjl fields) {
    }

    public void zzf(zzjk fields) {
    }
}
