package com.editor.util;

import android.content.DialogInterface;
import android.view.View;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;

/**
 * The save dialog closed: the background, hidden for a transparent save, shows again.
 */
public class SaveDialogDismissListener implements DialogInterface.OnDismissListener {
    public final BN_ThumbnailActivity activity;

    public SaveDialogDismissListener(BN_ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        BN_ThumbnailActivity.backgroundImageView.setVisibility(View.VISIBLE);
    }
}
