// Stand-in for ML Kit's internal segmentation log records (no ML Kit telemetry here); a segmentation record builder; the fields are not kept.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public class zzjk {
    public void zza(zzga common) {
    }

    public void zzb(zzfz image) {
    }

    public void zzc(zzjq options) {
    }

    public Object zzs() {
        return new zzjl();
    }
}
