package com.jalrevik.backgroundchanger.util;

import java.security.MessageDigest;

/**
 * The options of one decode; none is set, so none is added to a cache key.
 */
public class DecodeOptions {
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
