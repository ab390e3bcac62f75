/*
 * Thread handler that passes each uncaught throwable, with the stored tag, to owner.zzj().k.b; the
 * thread argument is not reported.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.measurement.internal.zzgy;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final String tag;
    public final zzgy owner;

    public UncaughtExceptionLogger(zzgy owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        this.owner.zzj().k.b(this.tag, th);
    }
}
