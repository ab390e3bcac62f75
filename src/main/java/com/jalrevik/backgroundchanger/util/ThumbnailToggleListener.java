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
        // The layer panel is hidden before the toggle, whichever way the tool panel goes.
        activity.hideLayerPanel();

        // --- Tool Panel Visibility and Animation ---
        LinearLayout toolPanel;
        Animation animation;
        // Toggles toolPanel. Any state other than VISIBLE, INVISIBLE included, shows it with
        // slideUpAnim; VISIBLE hides it with slideDownAnim.
        if (activity.toolPanel.getVisibility() != View.VISIBLE) {
            activity.toolPanel.setVisibility(View.VISIBLE);
            toolPanel = activity.toolPanel;
            animation = activity.slideUpAnim;
        } else {
            activity.toolPanel.setVisibility(View.GONE);
            toolPanel = activity.toolPanel;
            animation = activity.slideDownAnim;
        }
        toolPanel.startAnimation(animation);

        // --- Hide all secondary panels ---
        activity.stickerPanel.setVisibility(View.GONE);
        activity.overlayPanel.setVisibility(View.GONE);
        activity.textPanel.setVisibility(View.GONE);
        activity.layerPanel.setVisibility(View.GONE);

        // resetPanels runs after all secondary panels are already GONE.
        activity.resetPanels();

        // --- Tab backgrounds state ---
        activity.bgTab.setBackgroundResource(R.drawable.img_background);
        activity.stickerTab.setBackgroundResource(R.drawable.img_background);
        activity.textTab.setBackgroundResource(R.drawable.img_background);
        // Only backgroundTab gets the selected drawable. The other three are reset to the plain
        // one.
        activity.backgroundTab.setBackgroundResource(R.drawable.background_select);
    }
}
