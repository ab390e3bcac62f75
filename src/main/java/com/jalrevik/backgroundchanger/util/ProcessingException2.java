/*
 * Exception built from a message and, in two constructors, a cause, each forwarded to the matching
 * DetailedException constructor.
 */
package com.jalrevik.backgroundchanger.util;

public class ProcessingException2 extends DetailedException {
    public ProcessingException2(String message) {
        super(message);
    }

    public ProcessingException2(String message, int code) {
        super(message);
    }

    public ProcessingException2(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessingException2(String message, Throwable cause, int code) {
        super(message, cause);
    }
}
