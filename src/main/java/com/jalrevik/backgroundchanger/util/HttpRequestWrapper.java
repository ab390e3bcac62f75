/*
 * Copy of an HTTP request whose method, URI and entity are held in its own fields, apart from the
 * wrapped request. The constructor copies the protocol version and params, then takes URI and
 * method from the UriRequest view or by parsing the request line. getEntity fills in a missing
 * entity, and getRequestLine builds its line from the current fields.
 */
package com.jalrevik.backgroundchanger.util;

import java.net.URI;
import java.net.URISyntaxException;

@Deprecated
public class HttpRequestWrapper extends BaseHttpMessage implements UriRequest {

    public final HttpRequestMessage request;
    public String method;
    public URI uri;

    /**
     * Drops every header and reloads params from the wrapped request. Method, URI and entity stay
     * as they are.
     */
    public void reset() {
        this.headerGroup.headers.clear();
        setParams(this.request.getParams());
    }

    public boolean isRepeatable() {
        return true;
    }

    @Override
    public RequestLine getRequestLine() {
        String str;
        HttpEntity ent = getEntity();
        // A null URI, or one whose ASCII form is empty, becomes "/", so the line always has a
        // target.
        if (this.uri != null) {
            str = this.uri.toASCIIString();
        } else {
            str = null;
        }
        if (str == null || str.isEmpty()) {
            str = "/";
        }
        return new BasicRequestLine(this.method, str, ent);
    }

    public HttpEntity entity;
    public int redirectCount;

    public HttpRequestWrapper(HttpRequestMessage httpRequest) throws ProtocolException {
        Args.notNull(httpRequest, "HTTP request");
        this.request = httpRequest;
        setProtocolVersion(this.request.getProtocolVersion());
        setParams(this.request.getParams());
        if (httpRequest instanceof UriRequest) {
            UriRequest httpUriRequest = (UriRequest) httpRequest;
            this.uri = httpUriRequest.getUri();
            this.method = httpUriRequest.getMethod();
            // Left null, so getEntity builds one on first use.
            this.entity = null;
        } else {
            RequestLine requestLine = httpRequest.getRequestLine();
            try {
                this.uri = new URI(requestLine.getUri());
                this.method = requestLine.getMethod();
                this.entity = httpRequest.getEntity();
            } catch (URISyntaxException e) {
                StringBuilder sb = StringBuilders.of("Invalid request URI: ");
                sb.append(requestLine.getUri());
                throw new ProtocolException(sb.toString(), e);
            }
        }
        this.redirectCount = 0;
    }

    @Override
    public HttpEntity getEntity() {
        // Built once from the protocol version, then the same object is returned until the field
        // changes.
        if (this.entity == null) {
            this.entity = ContentTypes.parse(getProtocolVersion());
        }
        return this.entity;
    }

    @Override
    public String getMethod() {
        return this.method;
    }

    @Override
    public boolean isAborted() {
        return false;
    }

    @Override
    public URI getUri() {
        return this.uri;
    }
}
