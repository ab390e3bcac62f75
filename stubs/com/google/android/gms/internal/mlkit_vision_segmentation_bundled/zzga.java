// Stand-in for ML Kit's internal segmentation log records (no ML Kit telemetry here); a builder of a frame's common fields; the fields are not kept.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public class zzga {
    public void zza(long durationMs) {
    }

    public void zzb(zzfb status) {
    }

    public void zzc(boolean value) {
    }

    public void zzd(boolean value) {
    }

    public void zze(boolean value) {
    }
}
