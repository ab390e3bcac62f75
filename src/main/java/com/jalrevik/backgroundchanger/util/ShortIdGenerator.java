/*
 * Builds a random 22-character URL-safe Base64 id from a fresh random UUID, with the high four
 * bits of its first byte set to 0111.
 */
package com.jalrevik.backgroundchanger.util;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class ShortIdGenerator {

    public static final byte VERSION_BITS = Byte.parseByte("01110000", 2);
    public static final byte VERSION_MASK = Byte.parseByte("00001111", 2);

    public String generateId() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[17]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());
        byte[] array = byteBuffer.array();
        // Keep the original first byte at the end, then force its high nibble to 0111
        array[16] = array[0];
        // For example 0xA3 becomes (0x0F & 0xA3) | 0x70 = 0x73, since & binds tighter than |.
        array[0] = (byte) (VERSION_MASK & array[0] | VERSION_BITS);
        // 17 bytes encode to 23 characters without padding; keeping 22 keeps 132 bits, the 16
        // bytes plus the copy's high four bits, which are the first byte's original high nibble.
        return new String(Base64.encode(array, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), Charset.defaultCharset()).substring(0, 22);
    }
}
