/*
 * Passes a message, and optionally a cause and an integer error code, straight through to
 * ProcessingException2.
 */
package com.jalrevik.backgroundchanger.util;

public class NetworkException extends ProcessingException2 {
    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, int errorCode) {
        super(message, errorCode);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetworkException(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
