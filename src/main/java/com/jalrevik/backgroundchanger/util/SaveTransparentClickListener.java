/*
 * When the dialog button is tapped, saves the thumbnail screen's layout as a 512 by 512 image
 * without its background, then closes the dialog.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Dialog;
import android.view.View;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;

public class SaveTransparentClickListener implements View.OnClickListener {
    public final BN_ThumbnailActivity activity;     public final Dialog dialog;

    public SaveTransparentClickListener(BN_ThumbnailActivity bN_ThumbnailActivity, Dialog dialog) {
        this.activity = bN_ThumbnailActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // The shared background view is hidden first, so the layout is captured while it is not
        // shown.
        BN_ThumbnailActivity.backgroundImageView.setVisibility(View.GONE);
        this.activity.bitmap = this.activity.captureView(this.activity.mainLayout);
        this.activity.bitmap = this.activity.scaleBitmap(this.activity.bitmap, 512, 512);
        // The scaled bitmap is also published through the static sOriginalBitmap before
        // saveImage(true, 2) runs.
        BN_ThumbnailActivity.sOriginalBitmap = this.activity.bitmap;
        this.activity.saveImage(true, 2);
        this.dialog.dismiss();
    }
}
