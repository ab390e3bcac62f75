// Stand-in for ML Kit's selfie-segmenter options (not served by a registry): the detector mode
// (2 = single image).
package com.shared.core;

public class SegmentOptions {
    public final int mode;

    public SegmentOptions(Builder builder) {
        this.mode = builder.mode;
    }

    public static class Builder {
        public int mode;
    }
}
