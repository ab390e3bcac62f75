/*
 * View click listener built from a BN_SetBGActivity; it has no fields, so it keeps no reference to
 * that activity.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;

import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

public class SetBgClickListener implements View.OnClickListener {

    public SetBgClickListener(BN_SetBGActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
