/*
 * Dismisses the dialog, then writes BN_SetBGActivity.savedBitmap through ActivityHelper.saveBitmap
 * to a file named after the current time in ms. On failure it shows create_dir_err and stops. On
 * success it broadcasts a media scan for the file and starts BN_NewShareActivity with the file
 * path as the "path" extra.
 */
package com.app.common;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.jalrevik.backgroundchanger.autobgchanger.BN_NewShareActivity;
import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;
import com.jalrevik.backgroundchanger.util.ActivityHelper;

import java.io.File;

/**
 * "Image" of the save dialog: writes the finished canvas to DCIM/Auto Background Changer as
 * Photo_<ms>.png, has the media scanner index it and opens the share screen with its "path".
 */
public class SaveImageClickListener implements View.OnClickListener {
    public final BN_SetBGActivity activity;
    public final Dialog dialog;

    public SaveImageClickListener(BN_SetBGActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The subfolder is part of the child path, so the file lands in DCIM/Auto Background
        // Changer. saveBitmap receives the full path as a string.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Auto Background Changer/Photo_" + System.currentTimeMillis() + ".png");
        if (!ActivityHelper.saveBitmap(activity, BN_SetBGActivity.savedBitmap, file.getPath())) {
            Toast.makeText(activity, R.string.create_dir_err, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        activity.startActivity(new Intent(activity, BN_NewShareActivity.class).putExtra("path", file.getPath()));
    }
}
