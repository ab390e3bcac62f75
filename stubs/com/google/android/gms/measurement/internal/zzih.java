// Stand-in for Firebase Analytics' internal screen record (no analytics service here).
package com.google.android.gms.measurement.internal;

public class zzih {
}
