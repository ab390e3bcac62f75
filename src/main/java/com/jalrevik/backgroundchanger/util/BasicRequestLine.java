package com.jalrevik.backgroundchanger.util;

/**
 * An HTTP request line: getName is the URI, getDescription the method, getSource the entity.
 */
public class BasicRequestLine implements StickerSource {
    public final String method;
    public final String uri;
    public final HttpEntity entity;

    public BasicRequestLine(String method, String uri, HttpEntity entity) {
        this.method = method;
        this.uri = uri;
        this.entity = entity;
    }

    public String getName() {
        return uri;
    }

    public String getDescription() {
        return method;
    }

    public SourceInfo getSource() {
        return entity;
    }
}
