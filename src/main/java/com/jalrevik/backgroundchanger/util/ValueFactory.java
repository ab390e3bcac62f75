package com.jalrevik.backgroundchanger.util;

/**
 * Creates a value from its key.
 */
public abstract class ValueFactory {
    public abstract Object create(Object key);
}
