/*
 * Click handler that toggles the background panel of a BN_ThumbnailActivity. It first hides the
 * layer panel. It then switches backgroundPanel between visible and gone with the slide-up or
 * slide-down animation. It hides the sticker, effects, textMain and stickerMain panels and resets
 * the bottom icons. Last, it marks the background tab selected and the other three tabs plain.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;
import com.jalrevik.backgroundchanger.autocut.R;

public class ThumbnailToggleListener implements View.OnClickListener {
    public final BN_ThumbnailActivity activity;

    public ThumbnailToggleListener(BN_ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideLayerPanel();

        // --- Tool Panel Visibility and Animation ---
        LinearLayout toolPanel;
        Animation animation;
        // Any state other than VISIBLE, INVISIBLE included, counts as hidden, so the panel opens.
        if (activity.backgroundPanel.getVisibility() != View.VISIBLE) {
            activity.backgroundPanel.setVisibility(View.VISIBLE);
            toolPanel = activity.backgroundPanel;
            animation = activity.slideUpAnim;
        } else {
            activity.backgroundPanel.setVisibility(View.GONE);
            toolPanel = activity.backgroundPanel;
            animation = activity.slideDownAnim;
        }
        toolPanel.startAnimation(animation);

        // --- Hide all secondary panels ---
        activity.stickerPanel.setVisibility(View.GONE);
        activity.effectsPanel.setVisibility(View.GONE);
        activity.textMainPanel.setVisibility(View.GONE);
        activity.stickerMainPanel.setVisibility(View.GONE);

        // resetBottomIcons runs after all secondary panels are already GONE.
        activity.resetBottomIcons();

        // --- Tab backgrounds state ---
        activity.selectEffectLayout.setBackgroundResource(R.drawable.img_background);
        // These run on both open and close, so the background tab stays marked selected even after
        // its panel is hidden.
        activity.selectArtworkLayout.setBackgroundResource(R.drawable.img_background);
        activity.addTextButton.setBackgroundResource(R.drawable.img_background);
        // Only selectBackgroundLayout gets the selected drawable. The other three are reset to the
        // plain one.
        activity.selectBackgroundLayout.setBackgroundResource(R.drawable.background_select);
    }
}
