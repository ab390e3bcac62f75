package com.jalrevik.backgroundchanger.util;

/**
 * One span of a SpanInfo.
 */
public class SpanEntry {
}
