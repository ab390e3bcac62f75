package com.jalrevik.backgroundchanger.util;

public final class StringJoiner {
    /**
     * Appends the three strings to builder in order and returns the builder's full text; builder
     * itself is modified.
     */
    public static String concatenate3(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
