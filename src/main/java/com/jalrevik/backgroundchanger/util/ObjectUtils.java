/*
 * Null-tolerant equality: two nulls match, otherwise a.equals(b) decides.
 */
package com.jalrevik.backgroundchanger.util;

public class ObjectUtils {
    public static boolean bothNullOrEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
