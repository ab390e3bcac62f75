package com.jalrevik.backgroundchanger.util;

/**
 * An HTTP request line: its URI, method and protocol version.
 */
public interface RequestLine {

    String getUri();

    String getMethod();

    ProtocolVersion getProtocolVersion();
}
