/*
 * Calls zze(1) on the listener held by the owning task's ad loader, the call its log message names
 * onAdFailedToLoad. Nothing happens when no listener is set, and a RemoteException is logged
 * rather than rethrown.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.internal.ads.zzcat;

public final class AdFailedToLoadRunnable implements Runnable {
    public final AdLoadTask owner;

    @Override
    public final void run() {
        zzbh listener = this.owner.adLoader.listener;
        if (listener != null) {
            try {
                listener.zze(1);
            } catch (RemoteException e) {
                zzcat.zzk("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }

    public AdFailedToLoadRunnable(AdLoadTask adLoadTask) {
        this.owner = adLoadTask;
    }
}
