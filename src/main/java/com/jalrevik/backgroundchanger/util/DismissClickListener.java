/*
 * Click handler that dismisses the dialog passed to its constructor each time the view it is set
 * on is clicked.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Dialog;
import android.view.View;

import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(BN_SetBGActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
