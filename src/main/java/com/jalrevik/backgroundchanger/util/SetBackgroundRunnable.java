package com.jalrevik.backgroundchanger.util;

import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

public class SetBackgroundRunnable implements Runnable {
    public final BN_SetBGActivity activity;

    public SetBackgroundRunnable(BN_SetBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reads the static LayerListFragment.hintView when run() executes, not when the runnable
        // was created.
        ActivityHelper.showHint(LayerListFragment.hintView, this.activity);
    }
}
