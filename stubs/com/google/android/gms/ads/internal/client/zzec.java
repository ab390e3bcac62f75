// Stand-in for the Google Mobile Ads SDK: the start-up run on a background executor.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public class zzec implements Runnable {
    public final zzej manager;
    public final Context context;

    public zzec(zzej manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
