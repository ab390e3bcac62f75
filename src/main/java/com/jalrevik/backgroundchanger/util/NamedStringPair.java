/*
 * Error type that passes a name and message straight to DetailedError.
 */
package com.jalrevik.backgroundchanger.util;

public final class NamedStringPair extends DetailedError {
    public NamedStringPair(String name, String message) {
        super(name, message);
    }
}
