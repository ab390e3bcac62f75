package com.app.util;

import com.android.volley.Request;
import com.android.volley.Response;

/**
 * A Volley request whose queue state BN_MyApp.addToRequestQueue writes into public fields;
 * NetworkQueue.notifyEvent hands them on to Volley when the request is queued.
 */
public abstract class NetworkRequest<T> extends Request<T> {
    public Object tag;
    public NetworkQueue requestQueue;
    public int sequence;
    public boolean shouldCache = true;

    public NetworkRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }
}
