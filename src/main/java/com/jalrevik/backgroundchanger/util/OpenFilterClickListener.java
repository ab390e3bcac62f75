/*
 * Click listener used from the set-background screen: it starts BN_ApplyFilterActivity with an
 * Intent carrying no extras, then dismisses the dialog it was given. The activity is launched
 * before the dialog is dismissed.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jalrevik.backgroundchanger.filter.BN_ApplyFilterActivity;
import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

public class OpenFilterClickListener implements View.OnClickListener {

    public final BN_SetBGActivity activity;
    public final Dialog dialog;

    public OpenFilterClickListener(BN_SetBGActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, BN_ApplyFilterActivity.class));
        dialog.dismiss();
    }
}
