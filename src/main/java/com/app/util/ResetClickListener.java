/*
 * The reset button of the filter screen writes the selected tab's default back, redraws the
 * preview and moves the seek bar to match.
 */
package com.app.util;

import android.view.View;

import com.jalrevik.backgroundchanger.filter.BN_ApplyFilterActivity;

/** Sets the selected tab's value back to its starting value. */
public class ResetClickListener implements View.OnClickListener {
    public final BN_ApplyFilterActivity activity;

    public ResetClickListener(BN_ApplyFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int tab = activity.selectedIndex;
        // Index 2 of the tab's range array is the value written back. setValue runs before render
        // and progress so that both of them see the new value.
        FilterSeekBarListener.setValue(activity, tab, FilterSeekBarListener.range(activity, tab)[2]);
        FilterSeekBarListener.render(activity);
        activity.filterSeekBar.setProgress(FilterSeekBarListener.progress(activity, tab));
    }
}
