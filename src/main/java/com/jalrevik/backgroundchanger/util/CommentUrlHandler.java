package com.jalrevik.backgroundchanger.util;

/**
 * Handler of the commenturl attribute; it matches every cookie and validates nothing.
 */
public class CommentUrlHandler implements CookieAttributeHandler {
    @Override
    public boolean match(Cookie cookie, CookieOrigin origin) {
        return true;
    }

    @Override
    public String getAttributeName() {
        return "commenturl";
    }

    @Override
    public void validate(Cookie cookie, CookieOrigin origin) {
    }

    /**
     * Only a SetCookie2 takes the url; other cookies are left unchanged.
     */
    @Override
    public void parse(SetCookie cookie, String str) {
        if (cookie instanceof SetCookie2) {
            ((SetCookie2) cookie).setCommentURL(str);
        }
    }
}
