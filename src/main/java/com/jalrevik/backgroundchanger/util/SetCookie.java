package com.jalrevik.backgroundchanger.util;

/**
 * A cookie whose attributes are set while it is parsed.
 */
public interface SetCookie extends Cookie {
}
