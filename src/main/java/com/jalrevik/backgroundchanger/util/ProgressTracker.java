package com.jalrevik.backgroundchanger.util;

import android.os.Handler;

/**
 * Where an upload's progress goes (message 1 with a ProgressInfo, when handler is set) and the
 * clock it is timed by.
 */
public class ProgressTracker {
    public Handler handler;

    public long now() {
        return System.currentTimeMillis();
    }
}
