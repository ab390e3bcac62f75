package com.jalrevik.backgroundchanger.util;

/**
 * The clock in-app messages are timed by.
 */
public interface TimeProvider {
}
