/*
 * A Volley request that decodes the response bytes as text, using the charset named in the
 * response headers, and hands the string to a listener. The cache entry is built from the same
 * headers.
 */
package com.jalrevik.backgroundchanger.util;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.app.util.NetworkRequest;

import java.nio.charset.Charset;

/**
 * A request whose answer is the page's text, handed to the listener on the main thread.
 */
public class TextRequest extends NetworkRequest<String> {
    public final Response.Listener<String> listener;

    public TextRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // parseCharset falls back to ISO-8859-1 when Content-Type names no charset.
        String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Volley calls this only after a successful parse; failures go to the error listener given
        // to the superclass.
        listener.onResponse(response);
    }
}
