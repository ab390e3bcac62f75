/*
 * A singleton whose defaultPlatformRandom wraps a new java.util.Random in a RandomGenerator for
 * each call.
 */
package com.jalrevik.backgroundchanger.util;

import java.util.Random;

/**
 * What the platform provides; here, the default source of random numbers (java.util.Random).
 */
public class PlatformImplementations {
    public static final PlatformImplementations INSTANCE = new PlatformImplementations();

    public RandomGenerator defaultPlatformRandom() {
        final Random random = new Random();
        return new RandomGenerator() {
            @Override
            public int nextBits(int bitCount) {
                // The unsigned shift keeps the top bitCount bits, e.g. 8 gives 0..255. Zero is a
                // special case because Java treats a shift by 32 as no shift.
                return bitCount == 0 ? 0 : random.nextInt() >>> (32 - bitCount);
            }

            @Override
            public int nextRawInt() {
                return random.nextInt();
            }
        };
    }
}
