/*
 * Gives access to a request's params, protocol version, request line and entity.
 */
package com.jalrevik.backgroundchanger.util;

/**
 * An HTTP request.
 */
public interface HttpRequestMessage {
    Object getParams();

    String getProtocolVersion();

    RequestLine getRequestLine();

    HttpEntity getEntity();
}
