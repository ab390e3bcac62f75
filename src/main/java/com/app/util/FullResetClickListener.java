/*
 * Restores each of the five tabs' starting values from FilterSeekBarListener.range, clears
 * filterApplied and shows originalBitmap without running the effects.
 */
package com.app.util;

import android.view.View;

import com.jalrevik.backgroundchanger.filter.BN_ApplyFilterActivity;

/** Sets every value back to its starting value and shows the original image. */
public class FullResetClickListener implements View.OnClickListener {
    public final BN_ApplyFilterActivity activity;

    public FullResetClickListener(BN_ApplyFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        for (int tab = 0; tab < 5; tab++) {
            FilterSeekBarListener.setValue(activity, tab, FilterSeekBarListener.range(activity, tab)[2]);
        }
        activity.filterApplied = false;
        activity.currentBitmap = activity.originalBitmap;
        activity.mainImageView.setImageBitmap(activity.originalBitmap);
        // Runs after the values are reset, so the bar moves to the selected tab's starting
        // position. Where that position converts back to the same value, onProgressChanged skips
        // rendering.
        activity.filterSeekBar.setProgress(FilterSeekBarListener.progress(activity, activity.selectedIndex));
    }
}
