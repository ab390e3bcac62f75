package com.jalrevik.backgroundchanger.util;

/**
 * A running image load producing an R.
 */
public class EngineJob<R> {
}
