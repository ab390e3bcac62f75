package com.jalrevik.backgroundchanger.util;

/**
 * Converts images for the segmentation engine.
 */
public class ImageConverter {
    public static final ImageConverter INSTANCE = new ImageConverter();
}
