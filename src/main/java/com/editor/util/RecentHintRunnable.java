package com.editor.util;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;
import com.jalrevik.backgroundchanger.util.ActivityHelper;

/**
 * One-time hint on the layers button, shown the first time the sticker maker opens.
 */
public class RecentHintRunnable implements Runnable {
    public final BN_ThumbnailActivity activity;

    public RecentHintRunnable(BN_ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityHelper.showHint(BN_ThumbnailActivity.layersButton, activity);
    }
}
