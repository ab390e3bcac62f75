/*
 * Handles a tap on one background item in the more-backgrounds list. When the item's apply label
 * is showing, the item's file becomes the selection and is either returned to the caller or passed
 * to the set screen. Otherwise the activity's shared path fields are filled from the item, and the
 * thumbnail and full background are fetched.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.more_bg.BN_MoreBGActivity;

import java.io.File;

public class BgItemClickListener implements View.OnClickListener {
    public final MoreBgAdapter.ItemViewHolder viewHolder;     public final BN_MoreBGActivity activity;     public final File file; public final BackgroundItem item;

    public BgItemClickListener(MoreBgAdapter moreBgAdapter, MoreBgAdapter.ItemViewHolder itemViewHolder, BN_MoreBGActivity activity, File file, BackgroundItem item) {
        this.viewHolder = itemViewHolder;
        this.activity = activity;
        this.file = file;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Whether applyText is visible is the only thing that chooses between the two paths.
        if (viewHolder.applyText.getVisibility() == View.VISIBLE) {
            activity.userSelectedImage = file;
            if (activity.isFromSet) {
                Intent resultIntent = new Intent();
                // The file path goes back under the "result" extra with RESULT_OK, and finish ends
                // this screen so the caller receives it.
                resultIntent.putExtra("result", activity.userSelectedImage.getPath().toString());
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
            } else {
                activity.openSetScreen();
            }
        } else {
            // Otherwise it shows progress and the overlay, sets the links to this item, then loads
            // the thumbnail and the background.
            activity.pro_download.setVisibility(View.VISIBLE);
            // For an item named "sky.jpg", the thumbnail address is base_url + "bg/th/sky.jpg" and
            // the full address below is base_url + "bg/sky.jpg".
            activity.pathback = activity.getString(R.string.base_url) + "bg/th/" + item.name;
            activity.pathfrom = item.name;
            activity.pathto = item.category;
            activity.path = activity.getString(R.string.base_url) + "bg/" + item.name;
            activity.textName.setText(StringBuilders.of("").append(activity.pathfrom).toString());
            Glide.with(activity).load(activity.pathback).listener(new ThumbnailLoadListener(activity)).into(activity.thumbnailImage);
            activity.rl2.setVisibility(View.VISIBLE);
            // loadBackground receives the item name, the full address and the category, in that
            // order, matching pathfrom, path and pathto.
            activity.loadBackground(activity.pathfrom, activity.path, activity.pathto);
        }
    }
}
