package com.app.util;

import com.android.volley.toolbox.BasicNetwork;

/** Volley's BasicNetwork over the app's HttpURLConnection stack. */
public class HttpNetwork extends BasicNetwork {
    public HttpNetwork(UrlConnectionStack stack) {
        super(stack);
    }
}
