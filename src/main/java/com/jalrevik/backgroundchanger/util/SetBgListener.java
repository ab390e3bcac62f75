package com.jalrevik.backgroundchanger.util;

import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

/**
 * Passes the selected position to setBgColor on the activity; being shown does nothing.
 */
public class SetBgListener implements SelectionView.OnSelectionListener {

    public final BN_SetBGActivity activity;
    public SetBgListener(BN_SetBGActivity setBGActivity) {
        this.activity = setBGActivity;
    }

    @Override
    public void onShown(SelectionView selectionView) {

    }

    @Override
    public void onSelected(SelectionView selectionView, int position) {
        activity.setBgColor(position);
    }
}
