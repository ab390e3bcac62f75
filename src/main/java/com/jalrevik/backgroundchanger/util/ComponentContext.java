package com.jalrevik.backgroundchanger.util;

/**
 * Gives the shared components (such as the event logger) of the ML Kit tasks.
 */
public interface ComponentContext {
    <T> T get(Class<T> type);
}
