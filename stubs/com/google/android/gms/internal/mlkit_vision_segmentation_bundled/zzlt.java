// Stand-in for ML Kit's internal segmentation log records (no ML Kit telemetry here); maps records to their aggregated form.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public interface zzlt {
}
