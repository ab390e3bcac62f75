package com.jalrevik.backgroundchanger.util;

/**
 * An error with a name (or code) and a message.
 */
public class DetailedError extends Exception {
    public final String name;

    public DetailedError(String name, String message) {
        super(message);
        this.name = name;
    }
}
