/*
 * Lifecycle contract for an image load request: start, clear, recycle, plus state queries and
 * equivalence comparison.
 */
package com.jalrevik.backgroundchanger.util;

public interface ImageRequest {
    void begin();

    void clear();

    boolean isCancelled();

    boolean isComplete();

    boolean isEquivalentTo(ImageRequest request);

    boolean isResourceSet();

    boolean isRunning();

    void recycle();
}
