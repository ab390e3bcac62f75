// Stand-in for Firebase Analytics' internal log levels (no analytics service here).
package com.google.android.gms.internal.measurement;

public enum zzs {
    DEBUG, ERROR, WARN, VERBOSE
}
