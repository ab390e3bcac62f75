/*
 * A seek bar listener that turns the bar's progress into the eraser brush radius on eraserView and
 * redraws it. The touch start and stop callbacks do nothing.
 */
package com.jalrevik.backgroundchanger.util;

import android.widget.SeekBar;

import com.jalrevik.backgroundchanger.autobgchanger.BN_EditEraserActivity;

public class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BN_EditEraserActivity activity;

    public RadiusSeekListener(BN_EditEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made before eraserView exists are dropped. The radius is at least 1 dp.
        if (activity.eraserView != null) {
            // Math.max maps progress 0 to 1, while 40 stays 40.
            activity.eraserView.setBN_radius(Math.max(1, progress));
            // invalidate schedules a redraw, so the new brush size shows while the user is still
            // dragging.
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
