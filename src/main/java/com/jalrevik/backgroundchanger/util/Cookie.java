package com.jalrevik.backgroundchanger.util;

/**
 * An HTTP cookie.
 */
public interface Cookie {
}
