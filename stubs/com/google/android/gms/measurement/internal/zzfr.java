// Stand-in for Firebase Analytics' internal logger (no analytics service here): channels k (error), n (warning), r (debug) and s (verbose) write to the Android log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzfr {
    public final Channel k = new Channel(Log.ERROR);
    public final Channel n = new Channel(Log.WARN);
    public final Channel r = new Channel(Log.DEBUG);
    public final Channel s = new Channel(Log.VERBOSE);

    /** An app id as it is written to the log. */
    public static Object w(String appId) {
        return appId;
    }

    public static class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void a(String message) {
            Log.println(priority, "FA", message);
        }

        public void b(String message, Object arg) {
            a(message + ": " + arg);
        }

        public void c(String message, Object arg, Object arg2) {
            a(message + ": " + arg + ", " + arg2);
        }

        public void d(String message, Object arg, Object arg2, Object arg3) {
            a(message + ": " + arg + ", " + arg2 + ", " + arg3);
        }
    }
}
