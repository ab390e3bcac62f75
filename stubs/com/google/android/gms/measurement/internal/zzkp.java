// Stand-in for Firebase Analytics' internal connection to the measurement service (no analytics service here): it never connects (i stays null), and tasks handed to D are dropped.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.Context;

public class zzkp {
    public zzfk i;
    public Context context;
    public final zzfr logger = new zzfr();
    public final zznd utils = new zznd();

    public zzfr zzj() {
        return logger;
    }

    public Context zza() {
        return context;
    }

    public zznd n() {
        return utils;
    }

    public zzo N(boolean missing) {
        return new zzo();
    }

    public void D(Runnable task) {
    }

    /** Sends (or, with a null attribute, deletes) a user property. */
    public void B(zzfk service, zznc attribute, zzo app) {
    }

    /** Restarts the idle timeout after a call to the service. */
    public void L() {
    }

    public void p() {
    }

    public void x() {
    }

    /** Connects to the service component; there is none here. */
    public static void C(zzkp connection, ComponentName component) {
    }
}
