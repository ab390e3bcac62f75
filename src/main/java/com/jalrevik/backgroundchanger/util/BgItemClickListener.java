package com.jalrevik.backgroundchanger.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jalrevik.backgroundchanger.more_bg.BN_MoreBGActivity;

import java.io.File;

/**
 * Handles a tap on one background entry in the more-backgrounds list.
 */
public class BgItemClickListener implements View.OnClickListener {
    public final MoreBgAdapter.ItemViewHolder viewHolder;     public final BN_MoreBGActivity activity;     public final File file; public final BackgroundItem options;

    public BgItemClickListener(MoreBgAdapter moreBgAdapter, MoreBgAdapter.ItemViewHolder itemViewHolder, BN_MoreBGActivity bN_MoreBGActivity, File file, BackgroundItem options) {
        this.viewHolder = itemViewHolder;
        this.activity = bN_MoreBGActivity;
        this.file = file;
        this.options = options;
    }

    @Override
    public void onClick(View view) {
        // A visible apply label means this file can be used directly without downloading.
        if (viewHolder.applyText.getVisibility() == View.VISIBLE) {
            activity.selectedFile = file;
            // When opened from the set screen, the path goes back as "result" with RESULT_OK
            // instead of opening a new screen.
            if (activity.fromSetScreen) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", activity.selectedFile.getPath().toString());
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
            } else {
                activity.openSetScreen();
            }
        } else {
            // Otherwise it shows progress and the overlay, resets the links, then loads the
            // thumbnail and the background.
            activity.downloadProgress.setVisibility(View.VISIBLE);
            activity.thumbnailUrl = "bg/th/null";
            activity.backgroundImageUrl = null;
            activity.cropLink = null;
            activity.masterLink = TextUtil.concat("", "bg/null");
            activity.urlText.setText(StringBuilders.of("").append(activity.backgroundImageUrl).toString());
            Glide.with(activity).load(activity.thumbnailUrl).D(new ImageDownloadListener(activity)).C(activity.thumbnailImage);
            activity.overlayLayout.setVisibility(View.VISIBLE);
            activity.loadBackground(activity.backgroundImageUrl, activity.masterLink, null);
        }
    }
}
