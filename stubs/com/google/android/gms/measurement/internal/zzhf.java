// Stand-in for Firebase Analytics' internal host of the measurement components (no analytics service here): i() tells whether every component counted in J has initialized (L).
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicInteger;

public class zzhf {
    public int J;
    public final AtomicInteger L = new AtomicInteger();
    public zzkp service = new zzkp();

    public boolean i() {
        return L.get() == J;
    }

    public zzkp s() {
        return service;
    }
}
