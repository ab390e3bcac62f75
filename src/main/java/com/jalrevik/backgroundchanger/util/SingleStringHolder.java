/*
 * Exception type that only forwards its message to DetailedException.
 */
package com.jalrevik.backgroundchanger.util;

public class SingleStringHolder extends DetailedException {
    public SingleStringHolder(String message) {
        super(message);
    }
}
