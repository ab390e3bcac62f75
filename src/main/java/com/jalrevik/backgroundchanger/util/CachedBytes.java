/*
 * Caches the array built by a subclass's computeBytes behind a weak reference, so getBytes returns
 * the same array while it stays reachable.
 */
package com.jalrevik.backgroundchanger.util;

import java.lang.ref.WeakReference;

public abstract class CachedBytes extends ByteArrayBase {
    /**
     * Shared reference to null, so the first getBytes call finds nothing and computes.
     */
    public static final WeakReference EMPTY_REF = new WeakReference(null);
    public WeakReference cachedBytes;

    public abstract byte[] computeBytes();

    public CachedBytes(byte[] data) {
        super(data);
        this.cachedBytes = EMPTY_REF;
    }

    // Recomputes the bytes only after the cached copy has been collected
    @Override
    public final byte[] getBytes() {
        byte[] bytes;
        // Locking on the instance stops two threads from computing at the same time and from
        // overwriting each other's cached reference.
        synchronized (this) {
            bytes = (byte[]) this.cachedBytes.get();
            if (bytes == null) {
                bytes = computeBytes();
                this.cachedBytes = new WeakReference(bytes);
            }
        }
        return bytes;
    }
}
