package com.editor.util;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;

/**
 * Posted once the text sheet is open: lifts the canvas so the touched text stays in view.
 */
public class TextScrollRunnable implements Runnable {
    public final BN_ThumbnailActivity activity;

    public TextScrollRunnable(BN_ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.BN_textScrollView(activity.lastTouchedView);
    }
}
