package com.jalrevik.backgroundchanger.util;

/**
 * The options a segmentation engine is built with.
 */
public class SegmenterOptions {
}
