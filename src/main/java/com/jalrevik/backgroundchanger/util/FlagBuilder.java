package com.jalrevik.backgroundchanger.util;

/**
 * Builds a flag of type T, on or off by default.
 */
public class FlagBuilder<T> {
    public final boolean defaultValue;

    public FlagBuilder(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
