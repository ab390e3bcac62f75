package com.jalrevik.backgroundchanger.util;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the image named in the app's assets; null when it cannot be read.
 */
public class ImageProcessor {
    public static Object process(String name, Context context, ProcessingOptions options, int index) {
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
