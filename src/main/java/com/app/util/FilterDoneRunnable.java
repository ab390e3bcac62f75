package com.app.util;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.jalrevik.backgroundchanger.filter.BN_ApplyFilterActivity;

import java.io.File;
import java.io.FileOutputStream;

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
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/Auto Background Changer");
        File file = new File(dir, "Photo_" + System.currentTimeMillis() + ".png");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (activity.currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                activity.savedPath = file.getPath();
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
