/*
 * Click listener that ignores both the activity passed to it and every click it receives.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;

import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

public class NoOpClickListener2 implements View.OnClickListener {
    public NoOpClickListener2(BN_SetBGActivity bN_SetBGActivity) {
    }

    @Override
    public void onClick(View view) {
    }
}
