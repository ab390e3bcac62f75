/*
 * Holds the parts that all HTTP messages share. The header group is created with the message and
 * never replaced, while params and protocol version stay null until their setters are called.
 */
package com.jalrevik.backgroundchanger.util;

import java.util.ArrayList;
import java.util.List;

/**
 * An HTTP message: its headers, its parameters and its protocol version (e.g. "HTTP/1.1").
 */
public abstract class BaseHttpMessage {
    public final HeaderGroup headerGroup = new HeaderGroup();
    /**
     * Untyped, so callers must know what kind of object they stored.
     */
    public Object params;
    public String protocolVersion;

    public Object getParams() {
        return params;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public static class HeaderGroup {
        public final List<String> headers = new ArrayList<>();
    }
}
