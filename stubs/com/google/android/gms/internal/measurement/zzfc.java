// Stand-in for Firebase Analytics' internal consent types (no analytics service here).
package com.google.android.gms.internal.measurement;

public class zzfc {
    public static class zza {
        public enum zze {
            AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
        }
    }
}
