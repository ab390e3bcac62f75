// Stand-in for Firebase Analytics' internal conditional user property (no analytics service here).
package com.google.android.gms.measurement.internal;

public class zzad {
}
