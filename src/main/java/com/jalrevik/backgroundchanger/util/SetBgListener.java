package com.jalrevik.backgroundchanger.util;

import com.app.common.ChoiceDialog;
import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

/**
 * Passes the chosen colour to setBgColor on the activity; being shown does nothing.
 */
public class SetBgListener implements ChoiceDialog.OnSelectionListener {

    public final BN_SetBGActivity activity;
    public SetBgListener(BN_SetBGActivity setBGActivity) {
        this.activity = setBGActivity;
    }

    @Override
    public void onShown(ChoiceDialog selectionView) {

    }

    @Override
    public void onSelected(ChoiceDialog selectionView, int color) {
        activity.setBgColor(color);
    }
}
