// Stand-in for Firebase Analytics' internal feature switch (no analytics service here); off.
package com.google.android.gms.internal.measurement;

public class zzps {
    public static boolean zza() {
        return false;
    }
}
