package com.editor.util;

import com.app.common.ChoiceDialog;
import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;

/**
 * Colour chosen in the sticker maker's colour dialog: the selected text's outline takes that colour.
 */
public class OutlineColorListener implements ChoiceDialog.OnSelectionListener {
    public final BN_ThumbnailActivity activity;

    public OutlineColorListener(BN_ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown(ChoiceDialog dialog) {
    }

    @Override
    public void onSelected(ChoiceDialog dialog, int color) {
        activity.applyOutlineColor(color);
    }
}
