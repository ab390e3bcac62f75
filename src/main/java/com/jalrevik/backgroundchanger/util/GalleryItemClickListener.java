package com.jalrevik.backgroundchanger.util;

import android.view.View;

/**
 * Marks the tapped picture of the list with its check image.
 */
public class GalleryItemClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final int position;

    public GalleryItemClickListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
