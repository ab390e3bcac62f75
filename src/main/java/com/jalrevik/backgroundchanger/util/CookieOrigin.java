package com.jalrevik.backgroundchanger.util;

/**
 * Where a cookie came from: the host, port and path of the request.
 */
public interface CookieOrigin {
}
