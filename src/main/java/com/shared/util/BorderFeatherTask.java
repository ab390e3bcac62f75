package com.shared.util;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

import com.jalrevik.backgroundchanger.autobgchanger.BN_BorderFeatherActivity;

/**
 * Feathers the cut-out off the main thread: puts the screen's featherBitmap of source at the
 * given progress in result[0], then dismisses the dialog, whose listener shows it.
 */
public class BorderFeatherTask implements Runnable {
    public final BN_BorderFeatherActivity activity;
    public final Bitmap[] result;
    public final Bitmap source;
    public final int progress;
    public final ProgressDialog dialog;

    public BorderFeatherTask(BN_BorderFeatherActivity activity, Bitmap[] result, Bitmap source, int progress, ProgressDialog dialog) {
        this.activity = activity;
        this.result = result;
        this.source = source;
        this.progress = progress;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        result[0] = activity.featherBitmap(source, progress);
        dialog.dismiss();
    }
}
