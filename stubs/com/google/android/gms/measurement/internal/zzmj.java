// Stand-in for Firebase Analytics' internal upload scheduler (no analytics service here).
package com.google.android.gms.measurement.internal;

public class zzmj {
    public final zzfr logger = new zzfr();
    public final Uploader uploader = new Uploader();

    public void w() {
    }

    public zzfr zzj() {
        return logger;
    }

    public static class Uploader {
        /** Starts an upload; there is nothing to upload to here. */
        public void U() {
        }
    }
}
