package com.jalrevik.backgroundchanger.util;

import android.view.View;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;

public class ToggleLayoutClickListener implements View.OnClickListener {
    public final BN_ThumbnailActivity activity;

    public ToggleLayoutClickListener(BN_ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // State 0 shows the controls and 1 shows the view-all layout; each click swaps them. Any
        // other value makes the click do nothing.
        int viewAllLayoutCurrentState = activity.viewAllState;
        if (viewAllLayoutCurrentState == 0) {
            activity.viewAllState = 1;
            activity.viewAllLayout.setVisibility(View.VISIBLE);
            activity.controlsLayout.setVisibility(View.GONE);
        } else if (viewAllLayoutCurrentState == 1) {
            activity.viewAllState = 0;
            activity.controlsLayout.setVisibility(View.VISIBLE);
            activity.viewAllLayout.setVisibility(View.GONE);
        }
    }
}
