/*
 * A checked exception that carries only a message.
 */
package com.jalrevik.backgroundchanger.util;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
