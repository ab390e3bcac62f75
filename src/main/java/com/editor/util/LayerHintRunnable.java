package com.editor.util;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;
import com.jalrevik.backgroundchanger.util.ActivityHelper;
import com.jalrevik.backgroundchanger.util.LayerListFragment;

/**
 * One-time hint on the layer list, shown the first time it opens.
 */
public class LayerHintRunnable implements Runnable {
    public final BN_ThumbnailActivity activity;

    public LayerHintRunnable(BN_ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityHelper.showHint(LayerListFragment.hintView, activity);
    }
}
