package com.jalrevik.backgroundchanger.util;

import java.net.URI;

/**
 * An HTTP request that knows its URI and method directly.
 */
public interface UriRequest extends HttpRequestMessage {
    URI getUri();

    String getMethod();

    boolean isAborted();
}
