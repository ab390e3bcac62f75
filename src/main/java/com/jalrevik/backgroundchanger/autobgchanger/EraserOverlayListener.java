/*
 * Reacts to overlay callbacks from the eraser view by showing or hiding parts of the eraser
 * activity's layout. Both callbacks post their work with runOnUiThread, so they may be called from
 * any thread. A visibility value of 0 hides the seek container, 1 shows it, and any other value
 * changes nothing. Step 5 hides the offset layout, and no callback shows it again.
 */
package com.jalrevik.backgroundchanger.autobgchanger;

import android.view.View;

public class EraserOverlayListener implements EraserView.EraserOverlayCallback{

    public final BN_EditEraserActivity eraserActivity;

    public EraserOverlayListener(BN_EditEraserActivity eraserActivity) {
        this.eraserActivity = eraserActivity;
    }

    @Override
    public void onOverlayVisibilityChanged(final int visible) {
        eraserActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible == 0) {
                    eraserActivity.seekContainerLayout.setVisibility(View.GONE);
                }

                if (visible == 1) {
                    eraserActivity.seekContainerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    @Override
    public void onProgressStepChanged(final int step) {
        eraserActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (step == 5) {
                    eraserActivity.offsetLayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
