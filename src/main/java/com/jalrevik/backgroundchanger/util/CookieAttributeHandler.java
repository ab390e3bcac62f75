package com.jalrevik.backgroundchanger.util;

/**
 * Handles one attribute of a cookie: parses its value into a cookie, validates a cookie and
 * matches it against an origin, and names the attribute.
 */
public interface CookieAttributeHandler {
    void parse(SetCookie cookie, String value);

    void validate(Cookie cookie, CookieOrigin origin);

    boolean match(Cookie cookie, CookieOrigin origin);

    String getAttributeName();
}
