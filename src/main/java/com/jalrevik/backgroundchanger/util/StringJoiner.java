package com.jalrevik.backgroundchanger.util;

public final class StringJoiner {
    /**
     * Appends the three strings to n in order and returns the builder's full text; n itself is
     * modified.
     */
    public static String concatenate3(StringBuilder n, String n2, String n3, String n4) {
        n.append(n2);
        n.append(n3);
        n.append(n4);
        return n.toString();
    }
}
