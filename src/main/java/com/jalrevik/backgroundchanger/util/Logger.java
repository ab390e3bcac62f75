package com.jalrevik.backgroundchanger.util;

/**
 * Where in-app messages log to.
 */
public interface Logger {
}
