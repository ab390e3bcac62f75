package com.jalrevik.backgroundchanger.util;

/**
 * What runs DelayedTasks.
 */
public interface TaskHost {
}
