package com.jalrevik.backgroundchanger.util;

import java.util.ArrayList;

/**
 * Receives loaded artwork items, with progress reported through a separate call.
 */
public interface ResultListener {
    void onItemsLoaded(ArrayList<ArtworkItem> items, int index);

    void onProgress(int first, int second, String text);
}
