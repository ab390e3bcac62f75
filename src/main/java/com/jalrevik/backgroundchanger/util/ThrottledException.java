/*
 * A ProcessingException2 for throttled fetches. The one-argument constructor uses a fixed message;
 * the other takes the caller's message.
 */
package com.jalrevik.backgroundchanger.util;

public class ThrottledException extends ProcessingException2 {

    public ThrottledException(long hintedWaitTimeMillis) {
        super("Fetch was throttled.");
    }

    public ThrottledException(String message, long waitTimeMillis) {
        super(message);
    }
}
