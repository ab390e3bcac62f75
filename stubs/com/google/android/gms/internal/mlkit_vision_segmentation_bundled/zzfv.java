// Stand-in for ML Kit's internal segmentation log records (no ML Kit telemetry here); a builder of an image's format and size; the fields are not kept.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public class zzfv {
    public void zza(zzfy format) {
    }

    public void zzb(int byteSize) {
    }

    public Object zzs() {
        return new zzfz();
    }
}
