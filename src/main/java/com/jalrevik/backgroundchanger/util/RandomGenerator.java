/*
 * Builds a uniform nextInt over the half-open range [from, until) from two primitives:
 * nextBits(k), which nextInt expects to give a value below 2^k, and a raw int. The static block
 * picks the platform implementation once. Default forwards every call to that implementation.
 */
package com.jalrevik.backgroundchanger.util;

import java.io.Serializable;

public abstract class RandomGenerator {
    public static final Default Default;
    public static final RandomGenerator implementation;

    public abstract int nextBits(int bitCount);

    public abstract int nextRawInt();

    public int nextInt(int from, int until) {
        // Empty or inverted ranges throw; for example, nextInt(5, 5) fails.
        if (!(until > from)) {
            Preconditions2.checkParameterIsNotNull(from, "from");
            Preconditions2.checkParameterIsNotNull(until, "until");
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        } else {
            // Can overflow. For example, from = -2,000,000,000 and until = 2,000,000,000 wraps
            // size to a negative number, which is sent to the rejection loop below.
            int size = until - from;
            // MIN_VALUE is let through on purpose. from = MIN_VALUE with until = 0 gives size
            // 2^31, which the power-of-two branch handles as 31 bits.
            if (size <= 0 && size != Integer.MIN_VALUE) {
                // The range does not fit into a positive int: draw until the value falls inside
                int rnd;
                do {
                    rnd = this.nextRawInt();
                } while (!(from <= rnd && rnd < until));

                return rnd;
            } else if ((-size & size) == size) {
                return from + this.nextBits(31 - Integer.numberOfLeadingZeros(size));
            } else {
                int bits;
                int value;
                do {
                    // The unsigned shift leaves a non-negative 31-bit value. A draw is rejected
                    // when bits - value + size - 1 overflows, meaning bits lies in the last
                    // partial block. For size 10 that is bits at or above 2,147,483,640; keeping
                    // those draws would favour small results.
                    bits = this.nextRawInt() >>> 1;
                    value = bits % size;
                } while (size - 1 + (bits - value) < 0);

                return from + value;
            }
        }
    }

    static {
        // Resolved once, when the class loads.
        RandomGenerator platformRandom = PlatformImplementations.INSTANCE.defaultPlatformRandom();
        implementation = platformRandom;
        Default = new Default((ConstructorMarker)null);
    }

    public static final class Default extends RandomGenerator implements Serializable {

        public Default(ConstructorMarker marker) {
        }

        @Override
        public int nextBits(int bitCount) {
            return RandomGenerator.implementation.nextBits(bitCount);
        }

        @Override
        public int nextRawInt() {
            return RandomGenerator.implementation.nextRawInt();
        }

        @Override
        public int nextInt(int from, int until) {
            return RandomGenerator.implementation.nextInt(from, until);
        }
    }
}
