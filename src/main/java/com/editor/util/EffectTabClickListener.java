/*
 * The click handler for the sticker maker's effects tab toggles the effects panel, unlike the
 * other tab handlers, which only hide their panels.
 */
package com.editor.util;

import android.view.View;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;
import com.jalrevik.backgroundchanger.autocut.R;

/**
 * Effects tab of the sticker maker: deselects, opens or closes the effects panel, closes the
 * others and marks the tab.
 */
public class EffectTabClickListener implements View.OnClickListener {
    public final BN_ThumbnailActivity activity;

    public EffectTabClickListener(BN_ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetScrollView();
        activity.clearSelection();
        activity.hideLayerPanel();
        // Any state other than VISIBLE (GONE or INVISIBLE) opens the panel with slideUpAnim, and a
        // VISIBLE panel closes with slideDownAnim, so a second tap on the tab closes it.
        if (activity.effectsPanel.getVisibility() != View.VISIBLE) {
            activity.effectsPanel.setVisibility(View.VISIBLE);
            activity.effectsPanel.startAnimation(activity.slideUpAnim);
        } else {
            activity.effectsPanel.setVisibility(View.GONE);
            activity.effectsPanel.startAnimation(activity.slideDownAnim);
        }
        // The other four panels are hidden whichever way the effects panel went.
        activity.stickerMainPanel.setVisibility(View.GONE);
        activity.backgroundPanel.setVisibility(View.GONE);
        activity.textMainPanel.setVisibility(View.GONE);
        activity.stickerPanel.setVisibility(View.GONE);
        // The effects tab is highlighted even when this tap closed its panel.
        activity.resetBottomIcons();
        activity.selectEffectLayout.setBackgroundResource(R.drawable.background_select);
        activity.addTextButton.setBackgroundResource(R.drawable.img_background);
        activity.selectArtworkLayout.setBackgroundResource(R.drawable.img_background);
        activity.selectBackgroundLayout.setBackgroundResource(R.drawable.img_background);
    }
}
