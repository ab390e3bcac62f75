package com.jalrevik.backgroundchanger.util;

/**
 * A loaded segmentation model.
 */
public interface SegmenterModel {
    void close();
}
