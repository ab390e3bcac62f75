// Stand-in for Firebase Analytics' internal per-app configuration (no analytics service here).
package com.google.android.gms.internal.measurement;

public class zzb {
}
