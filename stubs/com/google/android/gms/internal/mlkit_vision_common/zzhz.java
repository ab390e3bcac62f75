// Stand-in for ML Kit's vision-common input-image logging (not served by a registry): there is
// no usage reporting here, so the call does nothing.
package com.google.android.gms.internal.mlkit_vision_common;

public class zzhz {
    public static void zza(zzhx logger, int format, int source, long startTime, int height, int width, int byteCount, int rotation) {
    }
}
