package com.jalrevik.backgroundchanger.util;

import android.widget.SeekBar;

import com.jalrevik.backgroundchanger.autobgchanger.BN_EditEraserActivity;

public class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BN_EditEraserActivity activity;

    public ThresholdSeekListener(BN_EditEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made before eraserView exists are dropped. The threshold is the largest channel
        // difference that auto erase still clears.
        if (activity.eraserView != null) {
            activity.eraserView.setBN_threshold(progress);
            activity.eraserView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
