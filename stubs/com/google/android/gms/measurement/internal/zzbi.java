// Stand-in for Firebase Analytics' internal feature flags (no analytics service here); the stand-in turns every flag off.
package com.google.android.gms.measurement.internal;

public class zzbi {
    public static final zzbi s0 = new zzbi();
}
