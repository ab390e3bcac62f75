package com.jalrevik.backgroundchanger.util;

/**
 * A cookie of RFC 2965, whose comment URL and discard flag a CookieAttributeHandler may set.
 */
public interface SetCookie2 extends SetCookie {
    void setCommentURL(String commentURL);

    void setDiscard(boolean discard);
}
