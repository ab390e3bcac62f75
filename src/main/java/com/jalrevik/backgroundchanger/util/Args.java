/*
 * Checks that an argument is present, and throws an IllegalArgumentException that names the
 * argument when it is null.
 */
package com.jalrevik.backgroundchanger.util;

public class Args {
    public static void notNull(Object argument, String name) {
        if (argument == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
    }
}
