/*
 * Error built from a name and a message, both passed straight to DetailedError.
 */
package com.jalrevik.backgroundchanger.util;

public final class PairMessageException extends DetailedError {
    public PairMessageException(String name, String message) {
        super(name, message);
    }
}
