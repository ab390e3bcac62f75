// Stand-in for ML Kit's segmentation mask (not served by a registry): one float foreground
// confidence (0..1) per pixel, row by row, for the image that was segmented.
package com.google.mlkit.vision.segmentation.internal;

import java.nio.ByteBuffer;

public class SegmentationMask {
    private final ByteBuffer buffer;

    public SegmentationMask(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
