/*
 * Opens the filter screen from a dialog button. A click starts BN_ApplyFilterActivity from the
 * stored BN_SetBGActivity, then dismisses the stored dialog.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jalrevik.backgroundchanger.filter.BN_ApplyFilterActivity;
import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

public class ApplyFilterClickListener implements View.OnClickListener {
    public final BN_SetBGActivity activity;     public final Dialog dialog;

    public ApplyFilterClickListener(BN_SetBGActivity bN_SetBGActivity, Dialog dialog) {
        this.activity = bN_SetBGActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, BN_ApplyFilterActivity.class));
        // The dialog is closed only after the start request, so both stored references must be
        // non-null or the click throws.
        this.dialog.dismiss();
    }
}
