/*
 * Glide listener that hides the bound card's progress bar whichever way the thumbnail load ends.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides a server background card's progress bar once its thumbnail has loaded or failed.
 */
public class ImageLoadListener implements RequestListener {
    public final MoreBgAdapter.ItemViewHolder holder;

    public ImageLoadListener(MoreBgAdapter adapter, MoreBgAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        // Returning false leaves Glide to handle the failure itself, so the target still gets its
        // error handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide put the loaded image into the target as usual.
        return false;
    }
}
