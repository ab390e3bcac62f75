/*
 * Pairs a start offset with an array of span entries, storing the caller's array reference as
 * given.
 */
package com.jalrevik.backgroundchanger.util;

public class SpanInfo {
    public final int start;
    public final SpanEntry[] spans;

    @Deprecated
    public SpanInfo(int start, SpanEntry[] spans) {
        this.start = start;
        this.spans = spans;
    }
}
