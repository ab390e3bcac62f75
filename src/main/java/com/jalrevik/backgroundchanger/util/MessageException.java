package com.jalrevik.backgroundchanger.util;

/**
 * An error with a message and a detail.
 */
public class MessageException extends Exception {
    public final String detail;

    public MessageException(String message, String detail) {
        super(message);
        this.detail = detail;
    }
}
