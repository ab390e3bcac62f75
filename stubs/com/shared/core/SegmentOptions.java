// Stand-in for ML Kit's selfie-segmenter options (not served by a registry): the Builder takes the
// detector mode (2 = single image), which the stand-in segmenter does not need, so it is not kept.
package com.shared.core;

public class SegmentOptions {
    public SegmentOptions(Builder builder) {
    }

    public static class Builder {
        public int mode;
    }
}
