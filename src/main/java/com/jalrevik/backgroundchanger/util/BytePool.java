package com.jalrevik.backgroundchanger.util;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Glide's pool of reusable arrays; acquire takes an array of at least the given size from it.
 */
public interface BytePool extends ArrayPool {
    default <T> T acquire(int size, Class<T> type) {
        return get(size, type);
    }
}
