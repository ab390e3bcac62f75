// Stand-in for Firebase Analytics' internal service host (no analytics service here).
package com.google.android.gms.measurement.internal;

public class zzmp {
    public zzhf q = new zzhf();
    public final zzmz settings = new zzmz();
    public final zzal store = new zzal();
    public final zzgp config = new zzgp();

    /** Checks that the caller runs where the service's work runs; any thread may here. */
    public void S() {
    }

    public zzmz Q() {
        return settings;
    }

    public zzal N() {
        return store;
    }

    public zzgp P() {
        return config;
    }
}
