package com.jalrevik.backgroundchanger.util;

import android.graphics.Bitmap;

/**
 * An image with its format (-1 for a bitmap, else an ImageFormat code).
 */
public class ImageFrame {
    public int format;
    public Bitmap bitmap;
}
