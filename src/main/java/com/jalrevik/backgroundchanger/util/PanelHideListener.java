/*
 * An animation listener that holds the eraser activity. Only the end callback acts, setting
 * upButtonsLayout to GONE so the panel stops taking layout space and touches.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;
import android.view.animation.Animation;

import com.jalrevik.backgroundchanger.autobgchanger.BN_EditEraserActivity;

/**
 * Hides the eraser's option panel once it has slid down.
 */
public class PanelHideListener implements Animation.AnimationListener {
    public final BN_EditEraserActivity activity;

    public PanelHideListener(BN_EditEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This runs at the end and not at the start, so the panel stays visible while it slides
        // down.
        activity.upButtonsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
