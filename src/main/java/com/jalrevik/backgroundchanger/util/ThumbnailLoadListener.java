/*
 * A Glide request listener that hides the activity's download progress bar when the thumbnail
 * request ends. Both outcomes lead to the same step, so the bar never stays on screen once the
 * request has finished.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalrevik.backgroundchanger.more_bg.BN_MoreBGActivity;

/**
 * Hides the preview's progress bar once the previewed thumbnail has loaded or failed.
 */
public class ThumbnailLoadListener implements RequestListener {
    public final BN_MoreBGActivity activity;

    public ThumbnailLoadListener(BN_MoreBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        activity.pro_download.setVisibility(View.GONE);
        // Returning false lets Glide carry on as usual and pass the failure to the target, so an
        // error drawable can still be shown.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        activity.pro_download.setVisibility(View.GONE);
        // Returning false lets Glide still set the image on the target; true would mean this
        // listener had handled it.
        return false;
    }
}
