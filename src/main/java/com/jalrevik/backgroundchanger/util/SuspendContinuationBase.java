package com.jalrevik.backgroundchanger.util;

/**
 * A continuation that hands its result on to the completion it was built with.
 */
public abstract class SuspendContinuationBase implements SuspendContinuation<Object> {
    public final SuspendContinuation<Object> completion;

    public SuspendContinuationBase(SuspendContinuation<Object> completion) {
        this.completion = completion;
    }
}
