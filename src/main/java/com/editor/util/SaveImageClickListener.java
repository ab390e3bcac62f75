package com.editor.util;

import android.app.Dialog;
import android.view.View;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;

/**
 * "Image" of the sticker maker's save dialog: saves the canvas with its background as a PNG.
 */
public class SaveImageClickListener implements View.OnClickListener {
    public final BN_ThumbnailActivity activity;
    public final Dialog dialog;

    public SaveImageClickListener(BN_ThumbnailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.bitmap = activity.captureView(activity.mainLayout);
        activity.saveImage(true, 1);
        dialog.dismiss();
    }
}
