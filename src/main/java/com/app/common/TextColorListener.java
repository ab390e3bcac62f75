package com.app.common;

import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

/**
 * Colour chosen in the background editor's colour dialog: the selected text takes that colour.
 */
public class TextColorListener implements ChoiceDialog.OnSelectionListener {
    public final BN_SetBGActivity activity;

    public TextColorListener(BN_SetBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown(ChoiceDialog dialog) {
    }

    @Override
    public void onSelected(ChoiceDialog dialog, int color) {
        activity.setTextColor(color);
    }
}
