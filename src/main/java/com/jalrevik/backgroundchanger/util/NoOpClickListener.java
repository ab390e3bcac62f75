/*
 * Click handler whose onClick does nothing, so clicks on the view it is set on have no effect.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;

import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(BN_SetBGActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
