package com.jalrevik.backgroundchanger.util;

/**
 * Receives a stream of bytes.
 */
public interface Sink {
    void write(DataBuffer source, long byteCount);

    void flush();

    void close();

    Timeout timeout();
}
