// Stand-in for the Google Mobile Ads SDK: the start-up run on the second executor.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public class zzed implements Runnable {
    public final zzej manager;
    public final Context context;

    public zzed(zzej manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
