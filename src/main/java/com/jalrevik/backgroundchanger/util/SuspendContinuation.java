package com.jalrevik.backgroundchanger.util;

/**
 * What continues a suspended computation that produces a T.
 */
public interface SuspendContinuation<T> {
    SuspendContext getContext();
}
