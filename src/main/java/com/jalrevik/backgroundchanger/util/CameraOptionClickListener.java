package com.jalrevik.backgroundchanger.util;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

import java.io.File;

/**
 * Camera button of the image dialog: takes a photo into the activity's photoFile (request 905,
 * which crops it into a new sticker) and closes the dialog.
 */
public class CameraOptionClickListener implements View.OnClickListener {
    public final BN_SetBGActivity activity;
    public final Dialog dialog;

    public CameraOptionClickListener(BN_SetBGActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.photoFile = new File(activity.getFilesDir(), ".sticker_photo");
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", activity.photoFile)), 905);
        dialog.dismiss();
    }
}
