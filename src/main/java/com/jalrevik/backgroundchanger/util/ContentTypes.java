/*
 * Wraps the text in an HttpEntity without parsing or checking it.
 */
package com.jalrevik.backgroundchanger.util;

public class ContentTypes {
    public static HttpEntity parse(String text) {
        return new HttpEntity(text);
    }
}
