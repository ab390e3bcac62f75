package com.jalrevik.backgroundchanger.util;

import android.app.Activity;

/**
 * Where downloaded stickers are kept.
 */
public class StickerStorage {
    public final Activity activity;

    public StickerStorage(Activity activity) {
        this.activity = activity;
    }

    /**
     * The given folder, or the app's files folder when the home screen has not set one.
     */
    public String getPath(String folder) {
        return folder != null ? folder : activity.getFilesDir().getPath();
    }
}
