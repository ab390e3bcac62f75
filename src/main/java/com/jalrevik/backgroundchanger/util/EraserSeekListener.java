/*
 * Turns the seek bar's position into an offset on the eraser view of a BN_EditEraserActivity and
 * redraws it. Touch start and stop do nothing.
 */
package com.jalrevik.backgroundchanger.util;

import android.widget.SeekBar;

import com.jalrevik.backgroundchanger.autobgchanger.BN_EditEraserActivity;

public class EraserSeekListener implements  SeekBar.OnSeekBarChangeListener {
    public final BN_EditEraserActivity activity;
    public EraserSeekListener(BN_EditEraserActivity activity){
        this.activity=activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is shifted down by 150, so progress 150 gives offset 0 and 100 gives -50.
        // Nothing happens while eraserView is null.
        if(activity.eraserView!=null) {
            activity.eraserView.setBN_offset(progress - 150);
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
