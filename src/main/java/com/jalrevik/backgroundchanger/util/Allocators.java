package com.jalrevik.backgroundchanger.util;

public interface Allocators {
    /** Hands out byte arrays of a given size. */
    interface Allocator {
        byte[] allocate(int size);
    }
}
