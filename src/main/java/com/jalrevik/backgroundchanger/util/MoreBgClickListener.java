package com.jalrevik.backgroundchanger.util;

import android.view.View;
import android.widget.TextView;

import com.jalrevik.backgroundchanger.BN_MyApp;
import com.jalrevik.backgroundchanger.more_bg.BN_MoreBGActivity;

import java.io.File;
import java.util.Objects;

/**
 * Opens the download overlay for a background item. The adapter argument is not stored.
 */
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
        this.activity.downloadProgress.setVisibility(View.VISIBLE);
        this.activity.unusedTextFour = "bg/th/null";
        this.activity.unusedTextTwo = null;
        this.activity.unusedTextThree = null;
        this.activity.unusedTextOne = BgPathBuilder.build("", "bg/null");
        TextView textView = this.activity.titleView;
        // Appending null writes the text "null", so a null unusedTextTwo shows as that word.
        StringBuilder sb = StringBuilders.of("");
        sb.append(this.activity.unusedTextTwo);
        textView.setText(sb.toString());
        com.bumptech.glide.a.h(this.activity).o(this.activity.unusedTextFour).D(new ThumbnailLoadListener(this.activity)).C(this.activity.thumbnailImage);
        this.activity.overlayLayout.setVisibility(View.VISIBLE);
        // The label is Apply when this file already exists in the app files directory, otherwise
        // Download.
        File file = new File(this.activity.getFilesDir(), "/null_null.jpg");
        this.activity.applyButton.setText(file.exists() ? "Apply" : "Download");
    }
}
