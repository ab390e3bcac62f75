// Stand-in for Firebase Analytics' internal configuration value lookup (no analytics service here).
package com.google.android.gms.internal.measurement;

public interface zzo {
    String zza(String key);
}
