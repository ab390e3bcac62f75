// Stand-in for ML Kit's segmentation mask (not served by a registry): one float foreground
// confidence (0..1) per pixel, row by row, for an image of width x height.
package com.google.mlkit.vision.segmentation.internal;

import java.nio.ByteBuffer;

public class SegmentationMask {
    private final ByteBuffer buffer;
    private final int width;
    private final int height;

    public SegmentationMask(ByteBuffer buffer, int width, int height) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
