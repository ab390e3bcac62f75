/*
 * Pairs an integer status code with a message; both fields are final and are set only by the
 * constructor.
 */
package com.jalrevik.backgroundchanger.util;

import androidx.annotation.RecentlyNonNull;

public class StatusMessage {

    public final int code;

    public final String message;

    public StatusMessage(int code, @RecentlyNonNull String message) {
        this.code = code;
        this.message = message;
    }
}
