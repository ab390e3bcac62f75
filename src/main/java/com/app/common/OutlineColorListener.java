package com.app.common;

import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

/**
 * Colour chosen in the background editor's colour dialog: the selected text's outline takes that colour.
 */
public class OutlineColorListener implements ChoiceDialog.OnSelectionListener {
    public final BN_SetBGActivity activity;

    public OutlineColorListener(BN_SetBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown(ChoiceDialog dialog) {
    }

    @Override
    public void onSelected(ChoiceDialog dialog, int color) {
        activity.setOutlineColor(color);
    }
}
