/*
 * Passes two strings unchanged to the DetailedError constructor.
 */
package com.jalrevik.backgroundchanger.util;

public final class DetailedErrorPair extends DetailedError {

    public DetailedErrorPair(String first, String second) {
        super(first, second);
    }

}
