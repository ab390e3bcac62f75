package com.editor.util;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;

/**
 * Posted once the sticker sheet is open: lifts the canvas so the touched sticker stays in view.
 */
public class StickerScrollRunnable implements Runnable {
    public final BN_ThumbnailActivity activity;

    public StickerScrollRunnable(BN_ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stickerScrollView(activity.lastTouchedView);
    }
}
