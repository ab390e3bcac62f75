package com.jalrevik.backgroundchanger.util;

/**
 * A fixed array of bytes, such as a certificate's.
 */
public class ByteArrayBase {
    public final byte[] data;

    public ByteArrayBase(byte[] data) {
        this.data = data;
    }

    public byte[] getBytes() {
        return data;
    }
}
