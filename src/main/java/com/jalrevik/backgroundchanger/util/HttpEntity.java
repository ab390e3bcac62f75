package com.jalrevik.backgroundchanger.util;

/**
 * What an HTTP request line carries besides its method and URI: the protocol text.
 */
public class HttpEntity extends ProtocolVersion {
    public final String text;

    public HttpEntity(String text) {
        this.text = text;
    }
}
