/*
 * Static guards that throw before a null travels further. checkParameterIsNotNull delegates, so
 * both parameter checks produce the same message naming the parameter.
 */
package com.jalrevik.backgroundchanger.util;

/**
 * Null checks of parameters and values; each throws NullPointerException naming what was null.
 */
public class Preconditions2 {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        // Unlike the other checks, this throws without a message, so only the stack trace shows
        // where the null came from.
        if (value == null) throw new NullPointerException();
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }
}
