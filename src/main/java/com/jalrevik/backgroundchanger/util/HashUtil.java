package com.jalrevik.backgroundchanger.util;

public class HashUtil {
    /** The object's hash code with its bits spread, so that low bits differ for close codes. */
    public static int smearedHash(Object o) {
        return 0x1b873593 * Integer.rotateLeft((o == null ? 0 : o.hashCode()) * 0xcc9e2d51, 15);
    }
}
