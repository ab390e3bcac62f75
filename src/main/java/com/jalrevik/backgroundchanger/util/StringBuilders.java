/*
 * Returns a new StringBuilder that starts with s; a null s appends the text "null".
 */
package com.jalrevik.backgroundchanger.util;

public final class StringBuilders {
  public static StringBuilder of(String s) {
    return new StringBuilder().append(s);
  }
}
