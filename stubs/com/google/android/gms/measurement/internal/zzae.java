// Stand-in for Firebase Analytics' internal settings (no analytics service here).
package com.google.android.gms.measurement.internal;

public class zzae {
}
