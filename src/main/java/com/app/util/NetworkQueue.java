package com.app.util;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Volley's request queue with its parts in public fields: BN_MyApp.addToRequestQueue starts the
 * workers and queues each request itself. Answers are delivered on the main thread.
 */
public class NetworkQueue extends RequestQueue {
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public final Set<NetworkRequest<?>> currentRequests = new HashSet<>();
    public final PriorityBlockingQueue<Request<?>> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> networkQueue = new PriorityBlockingQueue<>();
    public final DiskCache cache;
    public final HttpNetwork network;
    public final ResponseDelivery delivery;
    public final NetworkWorker[] workers = new NetworkWorker[4];
    public CacheWorker cacheWorker;

    public NetworkQueue(DiskCache cache, HttpNetwork network) {
        super(cache, network);
        this.cache = cache;
        this.network = network;
        this.delivery = getResponseDelivery();
        addRequestFinishedListener(new RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                synchronized (currentRequests) {
                    currentRequests.remove(request);
                }
            }
        });
    }

    /**
     * Volley's request event. On REQUEST_QUEUED (0) the queue, sequence, cache flag and tag that
     * addToRequestQueue wrote are handed on to Volley's own request state.
     */
    public void notifyEvent(NetworkRequest<?> request, int event) {
        if (event == RequestEvent.REQUEST_QUEUED) {
            request.setRequestQueue(request.requestQueue);
            request.setSequence(request.sequence);
            request.setShouldCache(request.shouldCache);
            request.setTag(request.tag);
        }
    }
}
