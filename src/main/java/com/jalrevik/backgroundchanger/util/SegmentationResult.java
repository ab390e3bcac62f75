package com.jalrevik.backgroundchanger.util;

/**
 * The frame a segmentation task produced.
 */
public class SegmentationResult extends ImageFrame {
}
