package com.lib.core;

import android.view.View;

import com.jalrevik.backgroundchanger.more_bg.BN_MoreBGActivity;

/**
 * The preview's Apply / Download button: uses the previewed background, downloading it first when
 * it is not cached yet.
 */
public class ApplyClickListener implements View.OnClickListener {
    public final BN_MoreBGActivity activity;

    public ApplyClickListener(BN_MoreBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadBackground(activity.pathfrom, activity.path, activity.pathto);
    }
}
