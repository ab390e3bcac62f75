/*
 * A colour-dialog callback that paints a new bitmap in the picked colour and passes it to
 * setBackgroundImage; onShown does nothing.
 */
package com.editor.util;

import android.graphics.Bitmap;

import com.app.common.ChoiceDialog;
import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;

/**
 * Colour chosen in the sticker maker's colour dialog: the canvas background becomes that colour.
 */
public class BackgroundColorListener implements ChoiceDialog.OnSelectionListener {
    public final BN_ThumbnailActivity activity;

    public BackgroundColorListener(BN_ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown(ChoiceDialog dialog) {
    }

    @Override
    public void onSelected(ChoiceDialog dialog, int color) {
        // Math.max(1, ...) keeps the bitmap at least 1 by 1, because createBitmap rejects a zero
        // width or height. For example, if mainLayout has not been laid out and reports width 0, a
        // bitmap 1 pixel wide is made.
        Bitmap background = Bitmap.createBitmap(Math.max(1, activity.mainLayout.getWidth()), Math.max(1, activity.mainLayout.getHeight()), Bitmap.Config.ARGB_8888);
        background.eraseColor(color);
        activity.setBackgroundImage(background, "nonCreated");
    }
}
