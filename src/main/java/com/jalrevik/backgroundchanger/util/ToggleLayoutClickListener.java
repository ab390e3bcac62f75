package com.jalrevik.backgroundchanger.util;

import android.view.View;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;

public class ToggleLayoutClickListener implements View.OnClickListener {
    public final BN_ThumbnailActivity activity;

    public ToggleLayoutClickListener(BN_ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // State 0 shows the first shadow page and 1 the second; each click swaps them. Any
        // other value makes the click do nothing.
        if (activity.shadowTabState == 0) {
            activity.shadowTabState = 1;
            activity.shadowLayout2.setVisibility(View.VISIBLE);
            activity.shadowLayout1.setVisibility(View.GONE);
        } else if (activity.shadowTabState == 1) {
            activity.shadowTabState = 0;
            activity.shadowLayout1.setVisibility(View.VISIBLE);
            activity.shadowLayout2.setVisibility(View.GONE);
        }
    }
}
