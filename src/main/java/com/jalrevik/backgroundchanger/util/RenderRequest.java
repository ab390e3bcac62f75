package com.jalrevik.backgroundchanger.util;

import android.content.Context;

/**
 * A request to draw an in-app message in a context.
 */
public class RenderRequest {
    public final Context context;
    public final RenderConfig config;

    public RenderRequest(Context context, RenderConfig config) {
        this.context = context;
        this.config = config;
    }
}
