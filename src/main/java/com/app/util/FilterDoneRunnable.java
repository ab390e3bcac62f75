/*
 * Saves currentBitmap with BitmapUtils.savePng into the DCIM folder under the "Photo_" prefix,
 * stores the file's path in savedPath and broadcasts a media scan for it. Any exception is only
 * printed, which leaves savedPath as it was. The progress dialog is dismissed either way.
 */
package com.app.util;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.jalrevik.backgroundchanger.filter.BN_ApplyFilterActivity;
import com.jalrevik.backgroundchanger.util.BitmapUtils;

import java.io.File;

/**
 * Done, on a worker thread: saves the adjusted image as DCIM/Auto Background Changer/Photo_<ms>.png
 * (where the editors save), then dismisses the dialog.
 */
public class FilterDoneRunnable implements Runnable {
    public final BN_ApplyFilterActivity activity;
    public final ProgressDialog dialog;

    public FilterDoneRunnable(BN_ApplyFilterActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            File file = BitmapUtils.savePng(activity.currentBitmap, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/Auto Background Changer"), "Photo_");
            activity.savedPath = file.getPath();
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed outside the try, so the dialog closes, and any dismiss listener runs, even when
        // saving throws.
        dialog.dismiss();
    }
}
