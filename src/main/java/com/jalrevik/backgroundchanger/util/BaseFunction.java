package com.jalrevik.backgroundchanger.util;

/**
 * A function returning R.
 */
public interface BaseFunction<R> {
}
