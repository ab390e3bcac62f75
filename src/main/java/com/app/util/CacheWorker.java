/*
 * A Volley CacheDispatcher whose interrupt() also serves as a stop. With quit set, it clears the
 * flag and calls quit(); otherwise it interrupts as usual.
 */
package com.app.util;

import com.android.volley.CacheDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/** Volley's cache dispatcher thread. Setting quit before interrupt() stops it. */
public class CacheWorker extends CacheDispatcher {
    public boolean quit;

    public CacheWorker(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue, DiskCache cache, ResponseDelivery delivery) {
        super(cacheQueue, networkQueue, cache, delivery);
    }

    @Override
    public void interrupt() {
        // The flag is reset here, so only the first interrupt after setting it quits; later calls
        // interrupt normally.
        if (quit) {
            quit = false;
            quit();
        } else {
            super.interrupt();
        }
    }
}
