/*
 * The click handler for the sticker maker's text tab works only through the fields and methods of
 * the activity it was built with.
 */
package com.editor.util;

import android.view.View;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;
import com.jalrevik.backgroundchanger.autocut.R;

/**
 * Text tab of the sticker maker: closes every panel, deselects, marks the tab and opens the
 * add-text dialog.
 */
public class AddTextTabClickListener implements View.OnClickListener {
    public final BN_ThumbnailActivity activity;

    public AddTextTabClickListener(BN_ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Scroll, selection and layer panel are reset before any panel changes. The image and
        // effects tab handlers start with the same three calls.
        activity.resetScrollView();
        activity.clearSelection();
        activity.hideLayerPanel();
        // All five bottom panels are hidden whatever their state, unlike the effects tab, which
        // toggles its own panel.
        activity.effectsPanel.setVisibility(View.GONE);
        activity.stickerMainPanel.setVisibility(View.GONE);
        activity.backgroundPanel.setVisibility(View.GONE);
        activity.textMainPanel.setVisibility(View.GONE);
        activity.stickerPanel.setVisibility(View.GONE);
        // Only the text tab gets background_select and the other three tab buttons get
        // img_background, so one tab looks selected at a time.
        activity.resetBottomIcons();
        activity.selectEffectLayout.setBackgroundResource(R.drawable.img_background);
        activity.addTextButton.setBackgroundResource(R.drawable.background_select);
        activity.selectArtworkLayout.setBackgroundResource(R.drawable.img_background);
        activity.selectBackgroundLayout.setBackgroundResource(R.drawable.img_background);
        // The dialog opens last, after the tab highlight is set, with null as its argument.
        activity.showAddTextDialog(null);
    }
}
