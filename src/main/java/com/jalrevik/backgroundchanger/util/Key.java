package com.jalrevik.backgroundchanger.util;

/**
 * The key of an image load.
 */
public interface Key {
}
