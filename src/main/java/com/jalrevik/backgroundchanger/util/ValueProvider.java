package com.jalrevik.backgroundchanger.util;

/**
 * Provides values of type T.
 */
public interface ValueProvider<T> {
}
