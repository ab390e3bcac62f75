// Stand-in for the Google Mobile Ads SDK's internal service registry (no ads are served here): its settings store takes the shared-preferences flag and keeps nothing.
package com.google.android.gms.ads.internal;

public class zzt {
    public static final zzt C = new zzt();
    public final Settings g = new Settings();

    public static class Settings {
        public final Store store = new Store();

        public Store zzh() {
            return store;
        }
    }

    public static class Store {
        public void o(boolean upToDate) {
        }
    }
}
