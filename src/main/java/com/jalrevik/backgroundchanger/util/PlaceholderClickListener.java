/*
 * Click listener that ignores the activity it is given and every click, so taps on it have no
 * effect.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;

import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

public class PlaceholderClickListener implements View.OnClickListener {

    public PlaceholderClickListener(BN_SetBGActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
