package com.jalrevik.backgroundchanger.autobgchanger;

import android.view.View;

public class EraserOverlayListener implements EraserView.EraserOverlayCallback{

    public final BN_EditEraserActivity eraserActivity;

    public EraserOverlayListener(BN_EditEraserActivity eraserActivity) {
        this.eraserActivity = eraserActivity;
    }

    @Override
    public void onOverlayVisibilityChanged(final int i) {
        // The visibility change is run on the UI thread, so this callback may be called from any
        // thread.
        eraserActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (i == 0) {
                    eraserActivity.seekContainerLayout.setVisibility(View.GONE);
                }

                if (i == 1) {
                    eraserActivity.seekContainerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    @Override
    public void onProgressStepChanged(final int i) {
        eraserActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only step 5 hides the offset layout. Nothing here ever makes it visible again.
                if (i == 5) {
                    eraserActivity.offsetLayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
