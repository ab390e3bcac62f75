/*
 * Decodes a source of type T into a result holding Z at a requested width and height; canHandle
 * reports whether a source is accepted under the options.
 */
package com.jalrevik.backgroundchanger.util;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    DecodeResult<Z> decode(T t, int width, int height, DecodeOptions decodeOptions) throws IOException;

    boolean canHandle(T t, DecodeOptions options) throws IOException;
}
