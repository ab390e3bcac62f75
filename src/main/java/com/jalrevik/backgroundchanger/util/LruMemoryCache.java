package com.jalrevik.backgroundchanger.util;

import com.bumptech.glide.util.LruCache;

/**
 * Glide's least-recently-used cache of at most maxSize entries.
 */
public class LruMemoryCache<K, V> extends LruCache<K, V> {
    public LruMemoryCache(long maxSize) {
        super(maxSize);
    }
}
