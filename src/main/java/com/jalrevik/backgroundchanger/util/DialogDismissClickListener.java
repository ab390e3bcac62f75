/*
 * Handles a click by first calling openGalleryPicker on the activity and then dismissing the
 * dialog. Both the activity and the dialog are fixed when the listener is constructed.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Dialog;
import android.view.View;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;

public class DialogDismissClickListener implements View.OnClickListener {

    public final BN_ThumbnailActivity activity;
    public final Dialog dialog;

    public DialogDismissClickListener(BN_ThumbnailActivity context, Dialog dialog) {
        this.activity = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.openGalleryPicker();
        dialog.dismiss();
    }
}
