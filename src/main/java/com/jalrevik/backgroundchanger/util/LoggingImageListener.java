/*
 * Glide listener that logs a debug line when an image load fails. Both callbacks return false, so
 * Glide still delivers the resource or the error drawable to the target itself. The constructor
 * ignores the adapter it is given.
 */
package com.jalrevik.backgroundchanger.util;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class LoggingImageListener implements RequestListener {

    public LoggingImageListener(ThumbnailAdapter thumbnailAdapter) {
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        Log.d("checkactivity","onLoadFailed");
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast throws ClassCastException if the resource is not a Drawable.
        Drawable drawable = (Drawable) resource;
        return false;
    }


}
