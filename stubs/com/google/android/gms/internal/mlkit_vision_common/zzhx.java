// Stand-in for ML Kit's vision-common usage logger (not served by a registry): a named logger
// that records nothing.
package com.google.android.gms.internal.mlkit_vision_common;

public class zzhx {
    public static zzhx zza(String name) {
        return new zzhx();
    }
}
