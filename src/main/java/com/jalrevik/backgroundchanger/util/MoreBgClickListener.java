/*
 * Click handler for one background item in the more-backgrounds list. It fills the activity's
 * shared path fields from the item, shows the progress view and the preview panel, and loads the
 * thumbnail. It also labels the apply button by whether the image is already saved.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.jalrevik.backgroundchanger.BN_MyApp;
import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.more_bg.BN_MoreBGActivity;

import java.io.File;
import java.util.Objects;

public class MoreBgClickListener implements View.OnClickListener {
    public final BN_MoreBGActivity activity;
    public final BackgroundItem source;

    public MoreBgClickListener(MoreBgAdapter adapter, BN_MoreBGActivity activity, BackgroundItem source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        BN_MyApp app = BN_MyApp.instance;
        Objects.requireNonNull(this.source);
        Objects.requireNonNull(this.source);
        Objects.requireNonNull(this.source);
        Objects.requireNonNull(this.source);
        this.activity.pro_download.setVisibility(View.VISIBLE);
        // The thumbnail and full-image URLs share the base URL and differ only by the "bg/th/"
        // versus "bg/" path. pathfrom keeps the item name and pathto keeps its category.
        this.activity.pathback = app.getString(R.string.base_url) + "bg/th/" + this.source.name;
        this.activity.pathfrom = this.source.name;
        this.activity.pathto = this.source.category;
        this.activity.path = app.getString(R.string.base_url) + "bg/" + this.source.name;
        TextView textView = this.activity.textName;
        StringBuilder sb = StringBuilders.of("");
        sb.append(this.activity.pathfrom);
        textView.setText(sb.toString());
        Glide.with(this.activity).load(this.activity.pathback).listener(new ThumbnailLoadListener(this.activity)).into(this.activity.thumbnailImage);
        this.activity.rl2.setVisibility(View.VISIBLE);
        // An item named sky in category nature maps to sky_nature.jpg in the app's files
        // directory. If that file exists the button reads Apply, otherwise Download.
        File file = new File(this.activity.getFilesDir(), "/" + this.source.name + "_" + this.source.category + ".jpg");
        this.activity.applyBtn.setText(file.exists() ? "Apply" : "Download");
    }
}
