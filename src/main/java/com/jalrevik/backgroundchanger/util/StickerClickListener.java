package com.jalrevik.backgroundchanger.util;

import android.view.View;

/**
 * Tap on an item of the background strip: hands its position to the adapter's callback.
 */
public class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final int position;

    public StickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onResult(null, position, "", adapter.activity, position);
    }
}
