// Stand-in for ML Kit's internal segmentation log records (no ML Kit telemetry here); the event logger, which writes each event to the Android log.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import android.util.Log;

public class zzlw {
    public void zza(zzft record, zzfe event) {
        Log.d("MLKitSegmentation", event.name());
    }

    public void zzb(zzlu record, zzfe event) {
        zza(record.zza(), event);
    }

    public void zzc(zzcp record, long durationMs, zzfe event, zzlt aggregator) {
        Log.d("MLKitSegmentation", event.name() + " " + durationMs + " ms");
    }
}
