package com.jalrevik.backgroundchanger.util;

/**
 * Error with two message strings, passed unchanged to DetailedError.
 */
public final class PairMessageException extends DetailedError {
    public PairMessageException(String str, String str2) {
        super(str, str2);
    }
}
