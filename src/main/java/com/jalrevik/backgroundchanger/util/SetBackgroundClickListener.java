/*
 * A View.OnClickListener built from a BN_SetBGActivity; it keeps no reference to the activity and
 * holds no state.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;

import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

public class SetBackgroundClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {

    }

    public SetBackgroundClickListener(BN_SetBGActivity bn_setBGActivity) {
    }
}
