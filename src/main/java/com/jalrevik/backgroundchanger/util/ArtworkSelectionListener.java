package com.jalrevik.backgroundchanger.util;

import android.app.Activity;

import java.util.ArrayList;

/**
 * A sticker picked in the grid goes to the editor: its position, its category id and its
 * downloaded file ("" when it has none, the bundled drawable is used then).
 */
public class ArtworkSelectionListener implements ResultCallback<ArrayList<String>, Integer, String, Activity> {
    public final ArtworkGridFragment fragment;

    public ArtworkSelectionListener(ArtworkGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ArrayList<String> list, Integer category, String path, Activity activity, int position) {
        fragment.callbacks.onStickerPicked(position, category, path);
    }
}
