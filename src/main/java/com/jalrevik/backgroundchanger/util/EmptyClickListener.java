/*
 * A click listener that keeps nothing from the activity it is given and does nothing when clicked.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;

public class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener(BN_ThumbnailActivity activity) {
    }

    @Override
    public void onClick(View v) {
    }
}
