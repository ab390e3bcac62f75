/*
 * Fills a printf-style template with args through String.format.
 */
package com.jalrevik.backgroundchanger.util;

public class MessageFormatter {
    public static String format(String template, Object... args) {
        return String.format(template, args);
    }
}
