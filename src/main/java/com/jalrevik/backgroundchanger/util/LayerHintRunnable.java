/*
 * When run, calls ActivityHelper.showHint with the static LayerListFragment.hintView and the
 * stored activity. The hint view is read at run time, not when the runnable is built.
 */
package com.jalrevik.backgroundchanger.util;

import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

public class LayerHintRunnable implements Runnable {
    public final BN_SetBGActivity activity;

    public LayerHintRunnable(BN_SetBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityHelper.showHint(LayerListFragment.hintView, this.activity);
    }
}
