package com.jalrevik.backgroundchanger.util;

import android.app.Activity;
import android.view.View;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;

import java.util.ArrayList;

/**
 * Font picked in the sticker maker's grid: the selected texts take it, it becomes the font of new
 * texts and its cell is marked.
 */
public class FontChangeCallback implements ResultCallback<ArrayList<String>, Integer, String, Activity> {
    public final BN_ThumbnailActivity activity;

    public FontChangeCallback(BN_ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<String> list, Integer position, String font, Activity context, int index) {
        activity.fontName = font;
        for (int i = 0; i < BN_ThumbnailActivity.sStickerLayer.getChildCount(); i++) {
            View child = BN_ThumbnailActivity.sStickerLayer.getChildAt(i);
            if (child instanceof TextStickerView && ((TextStickerView) child).getBorderVisibility()) {
                ((TextStickerView) child).setTextFont(font);
            }
        }
        activity.fontAdapter.selectedPosition = position;
        activity.fontAdapter.notifyDataSetChanged();
    }
}
