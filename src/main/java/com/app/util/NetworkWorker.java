/*
 * A Volley network thread whose interrupt() either goes straight to Thread.interrupt() or, when
 * the quit flag is set, goes through Volley's own quit().
 */
package com.app.util;

import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/** Volley's network dispatcher thread. Setting quit before interrupt() stops it. */
public class NetworkWorker extends NetworkDispatcher {
    public boolean quit;

    public NetworkWorker(BlockingQueue<Request<?>> networkQueue, HttpNetwork network, DiskCache cache, ResponseDelivery delivery) {
        super(networkQueue, network, cache, delivery);
    }

    @Override
    public void interrupt() {
        // The flag is cleared before quit() because Volley's quit() calls interrupt() itself, and
        // that second call must reach super.interrupt().
        if (quit) {
            quit = false;
            quit();
        } else {
            super.interrupt();
        }
    }
}
