package com.jalrevik.backgroundchanger.util;

/**
 * Keys of the two in-app messages a MessageHolder keeps.
 */
public class MessageKeys {
    public static final String PRIMARY = "primary";
    public static final String SECONDARY = "secondary";
}
