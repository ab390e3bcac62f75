package com.jalrevik.backgroundchanger.util;

/** An {@link Encoder} for decoded resources that also reports its {@link com.bumptech.glide.load.EncodeStrategy}. */
public interface ResourceEncoderSource<T> extends Encoder<DecodeResult<T>> {
    /** Returns the {@link com.bumptech.glide.load.EncodeStrategy} for the given options. */
    com.bumptech.glide.load.EncodeStrategy getEncoder(DecodeOptions options);
}
