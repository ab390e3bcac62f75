package com.app.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BufferUtils {
    /** Moves the buffer back to its start. */
    public static void rewind(ByteBuffer buffer) {
        ((Buffer) buffer).position(0);
    }
}
