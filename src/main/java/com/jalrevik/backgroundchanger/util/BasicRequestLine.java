/*
 * Holds a request line's method, URI and protocol version exactly as given, with no checks, and
 * returns them through the RequestLine getters.
 */
package com.jalrevik.backgroundchanger.util;

/**
 * An HTTP request line.
 */
public class BasicRequestLine implements RequestLine {
    public final String method;
    public final String uri;
    public final ProtocolVersion version;

    public BasicRequestLine(String method, String uri, ProtocolVersion version) {
        this.method = method;
        this.uri = uri;
        this.version = version;
    }

    public String getUri() {
        return uri;
    }

    public String getMethod() {
        return method;
    }

    public ProtocolVersion getProtocolVersion() {
        return version;
    }
}
