package com.jalrevik.backgroundchanger.util;

/**
 * Writes data of type T to the disk cache.
 */
public interface Encoder<T> {
}
