package com.jalrevik.backgroundchanger.util;

/**
 * A value known by its name.
 */
public abstract class NamedValue {
    public abstract String getName();
}
