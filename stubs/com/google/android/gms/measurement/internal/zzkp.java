// Stand-in for Firebase Analytics' internal connection to the measurement service (no analytics service here): it never connects (i stays null), and tasks queued with D wait for a connection.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class zzkp {
    public zzfk i;
    public Context context;
    public final zzfr logger = new zzfr();
    public final zznd utils = new zznd();
    public final List<Runnable> pending = new ArrayList<>();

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
        pending.add(task);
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
