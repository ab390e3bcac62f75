package com.jalrevik.backgroundchanger.util;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Glide's pool of reusable arrays, as a cache key borrows its scratch bytes from.
 */
public interface ByteArrayPool extends ArrayPool {
}
