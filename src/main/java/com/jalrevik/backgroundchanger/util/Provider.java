package com.jalrevik.backgroundchanger.util;

/**
 * Provides an instance when asked.
 */
public interface Provider {
    Object get();
}
