package com.app.common;

import android.view.View;

import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

/**
 * Swaps the two pages of the shadow panel: layoutShadow1 (colour, size, blur) and layoutShadow2
 * (offset buttons).
 */
public class ShadowTabToggleListener implements View.OnClickListener {
    public final BN_SetBGActivity activity;

    public ShadowTabToggleListener(BN_SetBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shadowTabState = activity.shadowTabState == 0 ? 1 : 0;
        activity.layoutShadow1.setVisibility(activity.shadowTabState == 0 ? View.VISIBLE : View.GONE);
        activity.layoutShadow2.setVisibility(activity.shadowTabState == 1 ? View.VISIBLE : View.GONE);
    }
}
