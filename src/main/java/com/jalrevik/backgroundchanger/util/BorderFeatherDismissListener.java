/*
 * When the dialog is dismissed, makes the first bitmap of a shared array the activity's static
 * editedBitmap and shows it in the activity's main image view.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.jalrevik.backgroundchanger.autobgchanger.BN_BorderFeatherActivity;

public class BorderFeatherDismissListener implements DialogInterface.OnDismissListener {
    public final BN_BorderFeatherActivity activity;
    /**
     * Element 0 is read only when the dialog closes, so a bitmap stored there after construction
     * is the one that gets shown.
     */
    public final Bitmap[] bitmaps;

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.mainImageView.setImageBitmap(BN_BorderFeatherActivity.editedBitmap = bitmaps[0]);
    }

    public BorderFeatherDismissListener(BN_BorderFeatherActivity activity, Bitmap[] bitmaps) {
        this.activity = activity;
        this.bitmaps = bitmaps;
    }
}
