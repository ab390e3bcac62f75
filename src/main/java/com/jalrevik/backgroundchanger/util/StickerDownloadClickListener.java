/*
 * A click handler tied to one adapter row. It hides the download button, shows the spinner and
 * queues a Downloader job. onSuccess does nothing; onFinish hides the spinner and refreshes the
 * whole adapter so every row is bound again.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;

import com.lib.core.DownloadListener;
import com.lib.core.DownloadResult;
import com.lib.core.Downloader;

/**
 * Download button of a sticker: fetches "Sticker/<name>" from the app's server into the sticker
 * folder (cat/<category>/), then shows the sticker from there.
 */
public class StickerDownloadClickListener implements View.OnClickListener {
    public final StickerListAdapter adapter;
    public final StickerListAdapter.StickerViewHolder holder;
    public final ArtworkItem item;
    public final String category;

    public StickerDownloadClickListener(StickerListAdapter adapter, StickerListAdapter.StickerViewHolder holder, ArtworkItem item, String category) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        holder.downloadButton.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);
        // The target folder is the cache path plus /cat/ and the category, e.g. category animals
        // gives <path>/cat/animals.
        String folder = adapter.stickerCache.getPath(ActivityHelper.stickerPath) + "/cat/" + category;
        // The server path is "Sticker/" plus the raw item name, while the local file name is
        // derived from the same name through StickerListAdapter.getFileName.
        Downloader.Config config = new Downloader.Config<>("Sticker/" + item.name, folder, StickerListAdapter.getFileName(item.name));
        new Downloader<>(config).enqueue(new DownloadListener() {
            @Override
            public void onSuccess(DownloadResult result) {
            }

            @Override
            public void onFinish() {
                holder.progressBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
