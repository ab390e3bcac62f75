package com.jalrevik.backgroundchanger.util;

/**
 * Where a ByteArrayAllocator's owner takes its bitmaps from.
 */
public interface Source {
}
