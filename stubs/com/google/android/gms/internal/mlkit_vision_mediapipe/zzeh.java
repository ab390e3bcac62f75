// Stand-in for MediaPipe's internal graph packet (no MediaPipe here): holds its value.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public class zzeh {
    public final Object value;

    public zzeh(Object value) {
        this.value = value;
    }
}
