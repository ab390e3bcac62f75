/*
 * A View.OnClickListener built from a BN_ThumbnailActivity; it keeps no reference to that activity
 * and holds no state.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;

public class ThumbnailClickListener2 implements View.OnClickListener {
    @Override
    public void onClick(View view) {

    }

    public ThumbnailClickListener2(BN_ThumbnailActivity bn_thumbnailActivity) {
    }
}
