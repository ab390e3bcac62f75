package com.jalrevik.backgroundchanger.util;

import android.util.LruCache;

/**
 * A least-recently-used cache of at most maxSize entries; create makes a missing entry.
 */
public class BoundedCache extends LruCache<Object, Object> {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
