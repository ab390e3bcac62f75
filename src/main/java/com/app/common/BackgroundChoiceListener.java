/*
 * Turns a colour picked in ChoiceDialog into a solid background. onSelected fills a bitmap the
 * size of the editor's mainLayout with the colour and hands it to the activity tagged
 * "nonCreated"; onShown does nothing.
 */
package com.app.common;

import android.graphics.Bitmap;

import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

/**
 * Colour chosen in the background editor's colour dialog: the canvas background becomes that colour.
 */
public class BackgroundChoiceListener implements ChoiceDialog.OnSelectionListener {
    public final BN_SetBGActivity activity;

    public BackgroundChoiceListener(BN_SetBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown(ChoiceDialog dialog) {
    }

    @Override
    public void onSelected(ChoiceDialog dialog, int color) {
        // Math.max(1, ...) keeps the bitmap at least 1x1, because createBitmap rejects a zero
        // width or height, as before the layout is measured.
        Bitmap background = Bitmap.createBitmap(Math.max(1, activity.mainLayout.getWidth()), Math.max(1, activity.mainLayout.getHeight()), Bitmap.Config.ARGB_8888);
        background.eraseColor(color);
        activity.setBackgroundBitmap(background, "nonCreated");
    }
}
