/*
 * Formats an int as a String for the given Locale.
 */
package com.jalrevik.backgroundchanger.util;

import java.util.Locale;

public interface LocalizedFormatter {
   String format(int value, Locale locale);
}
