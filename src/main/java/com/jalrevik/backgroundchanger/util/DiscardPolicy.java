package com.jalrevik.backgroundchanger.util;

/**
 * Handler of the discard attribute; it matches every cookie. Parsing marks a SetCookie2 discarded
 * and leaves other cookies unchanged.
 */
public class DiscardPolicy implements CookieAttributeHandler {
    @Override
    public void validate(Cookie cookie, CookieOrigin origin) {
    }

    @Override
    public boolean match(Cookie cookie, CookieOrigin origin) {
        return true;
    }

    @Override
    public void parse(SetCookie cookie, String str) {
        if (cookie instanceof SetCookie2) {
            ((SetCookie2) cookie).setDiscard(true);
        }
    }

    @Override
    public String getAttributeName() {
        return "discard";
    }
}
