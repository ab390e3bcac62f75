// Stand-in for Firebase Analytics' internal screen and session tracker (no analytics service here).
package com.google.android.gms.measurement.internal;

import android.os.Handler;
import android.os.Looper;

public class zziq {
    public zzhf host = new zzhf();
    public final Timer u = new Timer();
    public boolean n;
    public final zzfr logger = new zzfr();
    public final Flags flags = new Flags();
    public final Worker worker = new Worker();

    public void D(zzih screen) {
    }

    public void A(long timestamp, boolean force) {
    }

    public static void G(zziq tracker, zzih screen, long timestamp, boolean end, boolean retain) {
    }

    public static void H(zziq tracker, zzih screen, zzih last) {
    }

    public Flags j() {
        return flags;
    }

    public Worker zzl() {
        return worker;
    }

    public void p() {
    }

    public void V() {
    }

    public zzfr zzj() {
        return logger;
    }

    public static class Timer {
        public void b(long delayMillis) {
        }
    }

    public static class Flags {
        public boolean s(zzbi flag) {
            return false;
        }
    }

    /** Runs the service's work on the main thread. */
    public static class Worker {
        public void B(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
