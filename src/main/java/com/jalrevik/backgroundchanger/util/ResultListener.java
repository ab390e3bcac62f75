package com.jalrevik.backgroundchanger.util;

import java.util.ArrayList;

/**
 * Receives a category's stickers to show, and the sticker picked among them.
 */
public interface ResultListener {
    void onItemsLoaded(ArrayList<ArtworkItem> items, int index);

    void onStickerPicked(int position, int category, String path);
}
