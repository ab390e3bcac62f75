// Stand-in for ML Kit's internal segmentation log records (no ML Kit telemetry here); an aggregated inference record builder; the fields are not kept.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public class zzco {
    public void zza(zzfb status) {
    }

    public void zzb(boolean value) {
    }

    public void zzc(zzjq options) {
    }

    public Object zzs() {
        return new zzcp();
    }
}
