/*
 * Click listener that first lets the color splash activity handle the dialog action through
 * onDialogAction, then dismisses the dialog it was built with, in that order.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Dialog;
import android.view.View;

import com.jalrevik.backgroundchanger.color_splash.BN_ColorSplashActivity;

public class ColorSplashDismissListener implements View.OnClickListener {

    public final BN_ColorSplashActivity activity;
    public final Dialog dialog;

    public ColorSplashDismissListener(BN_ColorSplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.onDialogAction();
        dialog.dismiss();
    }
}
