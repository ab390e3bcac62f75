package com.jalrevik.backgroundchanger.util;

import android.util.Log;

public class LogUtil {
    /**
     * Appends value to the message and logs it under tag.
     */
    public static void logAppended(StringBuilder message, String value, String tag) {
        Log.d(tag, message.append(value).toString());
    }
}
