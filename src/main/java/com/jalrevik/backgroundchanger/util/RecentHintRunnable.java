/*
 * When run, calls ActivityHelper.showHint with the static BN_SetBGActivity.layControlsButton and
 * the held activity; the static field is read at run time, not at construction.
 */
package com.jalrevik.backgroundchanger.util;

import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

public class RecentHintRunnable implements Runnable {
    public final BN_SetBGActivity activity;

    public RecentHintRunnable(BN_SetBGActivity bnSetBgActivity) {
        this.activity = bnSetBgActivity;
    }

    public void run() {
        ActivityHelper.showHint(BN_SetBGActivity.layControlsButton, this.activity);
    }
}
