/*
 * On click, reports this listener's position to the owning StickerAdapter2's pickCallback, with a
 * null item, an empty string and the owner's activity.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final StickerAdapter2 owner;
    public final int position;


    public ItemClickListener(StickerAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View view) {
        this.owner.pickCallback.onResult(null, this.position, "", this.owner.activity, this.position);
    }
}
