package com.jalrevik.backgroundchanger.util;

import android.view.animation.Animation;

import com.jalrevik.backgroundchanger.autobgchanger.BN_EditEraserActivity;

/**
 * The eraser's option panel slides up; it was made visible before the animation, so nothing is
 * left to do.
 */
public class PanelShowListener implements Animation.AnimationListener {
    public final BN_EditEraserActivity activity;

    public PanelShowListener(BN_EditEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
