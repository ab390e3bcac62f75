package com.app.common;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Empties Glide's disk cache; runs on a worker thread when an editor closes.
 */
public class CleanupRunnable implements Runnable {
    public final Context context;

    public CleanupRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Glide.get(context).clearDiskCache();
    }
}
