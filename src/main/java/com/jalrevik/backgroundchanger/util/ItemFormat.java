package com.jalrevik.backgroundchanger.util;

/**
 * The two byte formats that SupportedTypes lists (none carries known bytes here).
 */
public class ItemFormat {
    public static final ByteArrayBase PRIMARY = new ByteArrayBase(new byte[0]);
    public static final ByteArrayBase SECONDARY = new ByteArrayBase(new byte[0]);
}
