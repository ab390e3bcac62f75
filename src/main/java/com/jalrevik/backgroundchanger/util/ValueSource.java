package com.jalrevik.backgroundchanger.util;

/**
 * A source of values.
 */
public interface ValueSource {
}
