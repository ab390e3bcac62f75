/*
 * Calls BN_textScrollView on the activity with its selectedView, reading that field when the
 * runnable runs rather than when it is created.
 */
package com.jalrevik.backgroundchanger.util;

import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

public class TextScrollRunnable implements Runnable {
    public final BN_SetBGActivity activity;

    public TextScrollRunnable(BN_SetBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.BN_textScrollView(activity.selectedView);
    }
}
