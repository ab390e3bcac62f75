package com.jalrevik.backgroundchanger.util;

import com.bumptech.glide.load.Key;

/**
 * A key of Glide's disk cache.
 */
public interface CacheKey extends Key {
}
