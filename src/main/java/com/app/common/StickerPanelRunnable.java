package com.app.common;

import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

/**
 * Posted once the sticker sheet is open: lifts the canvas so the selected layer stays in view.
 */
public class StickerPanelRunnable implements Runnable {
    public final BN_SetBGActivity activity;

    public StickerPanelRunnable(BN_SetBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stickerScrollView(activity.selectedView);
    }
}
