/*
 * Application subclass that runs DexInstaller once the base context is attached, then initializes
 * OneSignal and publishes itself as a static singleton in onCreate. It owns a NetworkQueue that is
 * built lazily. addToRequestQueue builds the queue and its worker threads on first use. It then
 * registers each request, numbers it and routes it to the cache queue or the network queue.
 */
package com.jalrevik.backgroundchanger;

import android.content.Context;

import com.onesignal.OneSignal;
import com.app.util.CacheDirSupplier;
import com.app.util.CacheWorker;
import com.app.util.DexApplication;
import com.app.util.DexInstaller;
import com.app.util.DiskCache;
import com.app.util.HttpNetwork;
import com.app.util.NetworkQueue;
import com.app.util.NetworkRequest;
import com.app.util.NetworkWorker;
import com.app.util.UrlConnectionStack;

import java.util.Objects;

public class BN_MyApp extends DexApplication {
    public static BN_MyApp instance;
    public NetworkQueue requestQueue;

    /**
     * Returns null until onCreate has stored the instance.
     */
    public static synchronized BN_MyApp getInstance() {
        BN_MyApp app;
        synchronized (BN_MyApp.class) {
            app = instance;
        }
        return app;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        DexInstaller.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.initWithContext(this);
        instance = this;
    }

    public <T> void addToRequestQueue(NetworkRequest<T> req) {
        req.tag = "MyApp";
        // The first call builds the queue with a DiskCache over the app's cache directory supplier
        // and an HttpNetwork over UrlConnectionStack, and later calls reuse it.
        if (this.requestQueue == null) {
            Context application = getApplicationContext();
            HttpNetwork network = new HttpNetwork(new UrlConnectionStack());
            Context appContext = application.getApplicationContext();
            CacheDirSupplier dirSupplier = new CacheDirSupplier(appContext);
            NetworkQueue queue = new NetworkQueue(new DiskCache(dirSupplier), network);
            // Stop any workers that are already running before starting new ones
            CacheWorker cacheWorker = queue.cacheWorker;
            if (cacheWorker != null) {
                cacheWorker.quit = true;
                cacheWorker.interrupt();
            }
            for (NetworkWorker worker : queue.workers) {
                if (worker != null) {
                    worker.quit = true;
                    worker.interrupt();
                }
            }
            // One CacheWorker plus one NetworkWorker per slot of queue.workers, all sharing the
            // queue's cache and delivery, so the array length fixes the number of network threads.
            queue.cacheWorker = new CacheWorker(queue.cacheQueue, queue.networkQueue, queue.cache, queue.delivery);
            queue.cacheWorker.start();
            for (int i = 0; i < queue.workers.length; i++) {
                NetworkWorker newWorker = new NetworkWorker(queue.networkQueue, queue.network, queue.cache, queue.delivery);
                queue.workers[i] = newWorker;
                newWorker.start();
            }
            this.requestQueue = queue;
        }
        NetworkQueue activeQueue = this.requestQueue;
        Objects.requireNonNull(activeQueue);
        req.requestQueue = activeQueue;
        synchronized (activeQueue.currentRequests) {
            activeQueue.currentRequests.add(req);
        }
        // incrementAndGet returns the new value, so a counter at 0 gives this request 1 and the
        // next request 2.
        req.sequence = activeQueue.sequenceGenerator.incrementAndGet();
        req.addMarker("add-to-queue");
        activeQueue.notifyEvent(req, 0);
        // shouldCache picks the entry queue: cached requests go to the queue the CacheWorker was
        // built with, and the others go to the one the NetworkWorkers read.
        if (req.shouldCache) {
            activeQueue.cacheQueue.add(req);
        } else {
            activeQueue.networkQueue.add(req);
        }
    }
}
