/*
 * A single-method callback that hands over one result of type T.
 */
package com.jalrevik.backgroundchanger.util;

public interface ResultCallback2<T> {
    void onResult(T result);
}
