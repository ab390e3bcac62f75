// Stand-in for MediaPipe's internal packet creator (no MediaPipe here).
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public class zzdy {
    public zzeh zze(boolean value) {
        return new zzeh(value);
    }

    public zzeh zzd(float value) {
        return new zzeh(value);
    }
}
