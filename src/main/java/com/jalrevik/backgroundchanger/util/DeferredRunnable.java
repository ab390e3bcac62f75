/*
 * Wraps one of two deferred actions in a Runnable, chosen by which constructor set kind. Kind 0
 * copies the stored service's o value into its j field. Any other kind hands the stored Runnable
 * to ExecutorHolder.execute with the executor held in ExecutorHolder.current.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.measurement.internal.zzkh;

public final class DeferredRunnable implements Runnable {
    public final int kind;      public final Object payload;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                zzkh service = (zzkh) payload;
                service.j = service.o;
                return;
            }
            default: {
                Runnable runnable = (Runnable) payload;
                ExecutorHolder.execute(ExecutorHolder.current.get(), runnable);
                return;
            }
        }
    }

    public DeferredRunnable(zzkh service) {
        this.kind = 0;
        payload = service;
    }

    public DeferredRunnable(Runnable runnable) {
        this.kind = 1;
        this.payload = runnable;
    }
}
