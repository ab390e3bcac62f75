package com.app.util;

import com.google.android.gms.ads.internal.client.zzej;

/**
 * Told when the Mobile Ads start-up has finished: the manager is no longer starting but started.
 */
public class AdsInitListener implements Runnable {
    public final zzej manager;

    public AdsInitListener(zzej manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (manager.a) {
            manager.c = false;
            manager.d = true;
        }
    }
}
