package com.jalrevik.backgroundchanger.util;

import android.app.Activity;

/**
 * Receives the connectivity states that a screen's NetworkMonitor reports.
 */
public interface StreamListener {
    void onNext(Object value);

    void onError(Object error);

    void onComplete(Object value);

    default void register(Activity activity) {
    }

    default void unregister(Activity activity) {
    }
}
