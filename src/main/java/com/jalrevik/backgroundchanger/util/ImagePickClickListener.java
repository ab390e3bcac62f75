/*
 * When its view is clicked, opens a system chooser for picking an image of any type, then closes
 * the dialog it was given.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

public class ImagePickClickListener implements View.OnClickListener {
    public final BN_SetBGActivity activity;
    public final Dialog dialog;

    public ImagePickClickListener(BN_SetBGActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // The pick result returns to the activity's onActivityResult under request code 907, so
        // that handler must test for the same number.
        this.activity.startActivityForResult(Intent.createChooser(intent, this.activity.getResources().getString(R.string.select_picture)), 907);
        this.dialog.dismiss();
    }
}
