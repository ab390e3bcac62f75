package com.jalrevik.backgroundchanger.util;

public interface StickerPickCallback {
    /**
     * A sticker picked in the sticker grid: its position, its category id and its downloaded file
     * ("" when it has none).
     */
    void onStickerPicked(int position, int category, String path);
}
