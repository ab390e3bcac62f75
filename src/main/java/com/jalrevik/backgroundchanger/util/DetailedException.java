/*
 * Checked exception whose message-taking constructors require a non-empty detail message.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.common.internal.Preconditions;

public class DetailedException extends Exception {
    /**
     * This no-argument form skips the Preconditions.checkNotEmpty call that the other constructors make.
     */
    @Deprecated
    public DetailedException() {
    }

    public DetailedException(String message) {
        super(message);
        // The check runs after super, so a null or empty message makes the constructor throw
        // instead of returning an exception with no detail.
        Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }

    public DetailedException(String message, Throwable cause) {
        super(message, cause);
        Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }
}
