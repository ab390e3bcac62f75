/*
 * Selects an adjust tab. resetTabs clears the other tabs, this label turns amber (#ffd740) and the
 * indicator shows icon. selectedIndex is updated before the bar moves to the tab's stored value.
 */
package com.app.util;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jalrevik.backgroundchanger.filter.BN_ApplyFilterActivity;

/**
 * An adjust tab: marks itself, shows its icon as the indicator and moves the bar to its value.
 */
public class FilterTabClickListener implements View.OnClickListener {
    public final BN_ApplyFilterActivity activity;
    public final int tab;
    public final TextView label;
    public final int icon;

    public FilterTabClickListener(BN_ApplyFilterActivity activity, int tab, TextView label, int icon) {
        this.activity = activity;
        this.tab = tab;
        this.label = label;
        this.icon = icon;
    }

    @Override
    public void onClick(View view) {
        activity.resetTabs();
        label.setTextColor(Color.parseColor("#ffd740"));
        activity.indicatorView.setImageResource(icon);
        // Must come before setProgress, because a changed progress fires
        // FilterSeekBarListener.onProgressChanged, which reads selectedIndex to pick the tab.
        activity.selectedIndex = tab;
        activity.filterSeekBar.setProgress(FilterSeekBarListener.progress(activity, tab));
    }
}
