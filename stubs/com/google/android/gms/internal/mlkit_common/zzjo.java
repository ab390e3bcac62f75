// Stand-in for ML Kit's internal per-library settings lookup (no ML Kit here): the library's name.
package com.google.android.gms.internal.mlkit_common;

public class zzjo {
    public static Object zza(String libraryName) {
        return libraryName;
    }
}
