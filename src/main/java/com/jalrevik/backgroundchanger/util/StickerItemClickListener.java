package com.jalrevik.backgroundchanger.util;

import android.view.View;

import java.io.File;

/**
 * Tap on a sticker of the grid: hands it to the adapter's callback with its downloaded file, or ""
 * when it has not been downloaded.
 */
public class StickerItemClickListener implements View.OnClickListener {
    public final StickerListAdapter adapter;
    public final ArtworkItem item;
    public final String category;
    public final int position;

    public StickerItemClickListener(StickerListAdapter adapter, ArtworkItem item, String category, int position) {
        this.adapter = adapter;
        this.item = item;
        this.category = category;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        File file = new File(adapter.stickerCache.getPath(ActivityHelper.stickerPath) + "/cat/" + category + "/" + StickerListAdapter.getFileName(item.name));
        adapter.callback.onResult(null, item.category, file.exists() ? file.getPath() : "", adapter.context, position);
    }
}
