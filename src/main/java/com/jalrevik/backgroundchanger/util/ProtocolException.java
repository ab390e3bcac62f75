package com.jalrevik.backgroundchanger.util;

/**
 * A request that breaks the HTTP protocol, such as one with an invalid URI.
 */
public class ProtocolException extends Exception {
    public ProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
